package com.sydedex;

/**
 * Listener for the user's unread chat messages: a() gets the total over all conversations.
 */
public interface UnreadCount {

    void a(int count);

    void b(int count);
}
