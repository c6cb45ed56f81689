/*
 * Gson model of the answer to registering a chat user. It holds a status code, a message and a
 * nested Data block with the en_user_id, the numeric user id and the user token. Only data,
 * enUserId and userToken have getters.
 */
package com.sydedex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the user registration: the chat user's ids and token.
 */
public class UserResponse {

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
        @SerializedName("en_user_id")
        @Expose
        private String enUserId;
        /**
         * userId is a boxed Long, so it stays null when the answer has no user_id key.
         */
        @SerializedName("user_id")
        @Expose
        private Long userId;
        @SerializedName("user_token")
        @Expose
        private String userToken;

        public String getEnUserId() {
            return enUserId;
        }

        public String getUserToken() {
            return userToken;
        }
    }
}
