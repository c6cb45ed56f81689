package com.sydedex;

/**
 * Gets the unread count of one conversation, named by its unique (transaction) id.
 */
public interface ChannelUnreadCount {

    void onCount(String channelUniqueId, int count);
}
