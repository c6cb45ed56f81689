package com.sydedex.model;

/**
 * One value of a message's content ("content_value"); nothing reads its fields.
 */
public class ContentValue {
}
