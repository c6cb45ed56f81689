/*
 * Serializable holder for the call_type string nested under custom_attributes in a meeting-link
 * response.
 */
package com.sydedex.model.jitsiUrl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomAttributes implements Serializable {

    @SerializedName("call_type")
    @Expose
    private String callType;

    public String getCallType() {
        return callType;
    }
}
