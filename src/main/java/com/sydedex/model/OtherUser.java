package com.sydedex.model;

/**
 * Another user in a conversation, as a label page lists them; nothing reads its fields.
 */
public class OtherUser {
}
