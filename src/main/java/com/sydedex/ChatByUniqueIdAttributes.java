/*
 * Describes one conversation for HippoConfig: t reads the transaction id and user key to ask for
 * its unread count, and v0 passes every field as extras to the chat screen. The builder's setters
 * w, x, t, p and v each store one field and return the builder. o() copies the fields into final
 * ones read through getters.
 */
package com.sydedex;

import java.util.ArrayList;

/**
 * Names a conversation by its transaction id: the user, the other users in it, its name and tags.
 */
public class ChatByUniqueIdAttributes {

    private final String transactionId;
    private final String userUniqueKey;
    private final ArrayList<String> otherUserUniqueKeys;
    private final String channelName;
    private final ArrayList<String> tags;

    private ChatByUniqueIdAttributes(Builder builder) {
        transactionId = builder.transactionId;
        userUniqueKey = builder.userUniqueKey;
        otherUserUniqueKeys = builder.otherUserUniqueKeys;
        channelName = builder.channelName;
        tags = builder.tags;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getUserUniqueKey() {
        return userUniqueKey;
    }

    public ArrayList<String> getOtherUserUniqueKeys() {
        return otherUserUniqueKeys;
    }

    public String getChannelName() {
        return channelName;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    public static class Builder {
        private String transactionId;
        private String userUniqueKey;
        /**
         * Both lists start empty, so v0 sends empty lists when they are never set; t or v with
         * null replaces them with null. The lists are passed on without copying, so a built object
         * shares them with its builder.
         */
        private ArrayList<String> otherUserUniqueKeys = new ArrayList<>();
        private String channelName;
        private ArrayList<String> tags = new ArrayList<>();

        public Builder w(String transactionId) {
            this.transactionId = transactionId;
            return this;
        }

        public Builder x(String userUniqueKey) {
            this.userUniqueKey = userUniqueKey;
            return this;
        }

        public Builder t(ArrayList<String> otherUserUniqueKeys) {
            this.otherUserUniqueKeys = otherUserUniqueKeys;
            return this;
        }

        public Builder p(String channelName) {
            this.channelName = channelName;
            return this;
        }

        public Builder v(ArrayList<String> tags) {
            this.tags = tags;
            return this;
        }

        public ChatByUniqueIdAttributes o() {
            return new ChatByUniqueIdAttributes(this);
        }
    }
}
