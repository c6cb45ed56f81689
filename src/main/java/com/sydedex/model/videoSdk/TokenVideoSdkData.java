/*
 * Gson model of video session data: url, meeting_id and token are parsed, but only the token has a
 * getter, returned as received.
 */
package com.sydedex.model.videoSdk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TokenVideoSdkData implements Serializable {

    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("meeting_id")
    @Expose
    private String meetingId;
    @SerializedName("token")
    @Expose
    private String token;

    public String getToken() {
        return token;
    }

}
