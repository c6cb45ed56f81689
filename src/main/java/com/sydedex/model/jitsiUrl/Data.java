/*
 * Serializable payload of a meeting-link response: ids, meet URL, status, timestamps, custom
 * attributes and calling type. Getters expose only the meet URL, the calling type and the nested
 * CustomAttributes.
 */
package com.sydedex.model.jitsiUrl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Data implements Serializable {

    /**
     * The JSON key id is mapped to dataId.
     */
    @SerializedName("id")
    @Expose
    private Integer  dataId;
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("business_id")
    @Expose
    private Integer businessId;
    @SerializedName("meet_url")
    @Expose
    private String meetUrl;
    @SerializedName("status")
    @Expose
    private Integer status;
    /**
     * Both timestamps are kept as raw strings.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    @SerializedName("custom_attributes")
    @Expose
    private CustomAttributes customAttributes;

    /**
     * Read from its own key, apart from custom_attributes.call_type; the two values are not
     * linked.
     */
    @SerializedName("calling_type")
    @Expose
    private String callingType;

    public String getCallingType() {
        return callingType;
    }

    public CustomAttributes getCustomAttributes() {
        return customAttributes;
    }

    public String getMeetUrl() {
        return meetUrl;
    }
}
