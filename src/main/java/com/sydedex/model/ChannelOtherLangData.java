/*
 * Gson model of a channel's name and message in another language, tagged with that language's
 * code. The status and channel id are read too, but have no getters.
 */
package com.sydedex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChannelOtherLangData{

    /**
     * Boxed, so status and channelId stay null rather than 0 when their keys are absent.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("channel_id")
    @Expose
    private Integer channelId;
    @SerializedName("channel_message")
    @Expose
    private String channelMessage;
    @SerializedName("channel_name")
    @Expose
    private String channelName;
    @SerializedName("lang_code")
    @Expose
    private String langCode;

    public String getChannelMessage() {
        return channelMessage;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getLangCode() {
        return langCode;
    }
}
