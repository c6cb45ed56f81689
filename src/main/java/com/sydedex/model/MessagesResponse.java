/*
 * Gson fills this from a messages answer. data holds a list of messages, each with the sender's
 * full name and text, which FuguChatActivity shows as "name: text".
 */
package com.sydedex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A page of a conversation's messages, oldest first.
 */
public class MessagesResponse {

    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("messages")
        @Expose
        private ArrayList<Message> messages = new ArrayList<>();

        public ArrayList<Message> getMessages() {
            return messages;
        }
    }

    public static class Message {
        @SerializedName("full_name")
        @Expose
        private String fullName;
        @SerializedName("message")
        @Expose
        private String message;

        public String getFullName() {
            return fullName;
        }

        public String getMessage() {
            return message;
        }
    }
}
