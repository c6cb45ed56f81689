/*
 * Gson envelope of a video-session response; of statusCode, data and message, only the nested
 * TokenVideoSdkData is readable, and it is null when data is absent.
 */
package com.sydedex.model.videoSdk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoSkdData implements Serializable {

    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;
    @SerializedName("data")
    @Expose
    private TokenVideoSdkData data;
    @SerializedName("message")
    @Expose
    private String message;

    public TokenVideoSdkData getData() {
        return data;
    }

}
