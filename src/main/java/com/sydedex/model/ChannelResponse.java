package com.sydedex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer about one conversation (or, without a channel, all of the user's): its id, label and
 * unread count.
 */
public class ChannelResponse {

    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("channel_id")
        @Expose
        private Long channelId;
        @SerializedName("label")
        @Expose
        private String label;
        @SerializedName("unread_count")
        @Expose
        private int unreadCount;

        public Long getChannelId() {
            return channelId;
        }

        public int getUnreadCount() {
            return unreadCount;
        }
    }
}
