package com.sydedex;

/**
 * A team the user belongs to, used to route conversations.
 */
public class GroupingTag {

    private String tagId;
    private String tagName;

    public void d(String tagId) {
        this.tagId = tagId;
    }

    public void c(String tagName) {
        this.tagName = tagName;
    }
}
