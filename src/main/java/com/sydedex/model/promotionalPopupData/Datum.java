/*
 * Gson model of one promotional popup entry in the data list of PromotionData: message fields plus
 * a nested custom_attributes object that holds the buttons and image.
 */
package com.sydedex.model.promotionalPopupData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Datum implements Serializable {

    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("channel_id")
    @Expose
    private Integer channelId;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("disable_reply")
    @Expose
    private Integer disableReply;
    @SerializedName("custom_attributes")
    @Expose
    private CustomAttributes customAttributes;

    /**
     * Boxed Integer; null if channel_id is absent.
     */
    public Integer getChannelId() {
        return channelId;
    }

    /**
     * Returns the custom_attributes object under a different name; null when the entry has no
     * custom_attributes key.
     */
    public CustomAttributes getContent() {
        return customAttributes;
    }

    public String getDescription() {
        return description;
    }



    public String getTitle() {
        return title;
    }

}
