/*
 * TagDetailModel builds one from the tag string, and the value never changes afterwards.
 */
package com.garrolin.appcommunity.server.request;

/**
 * A tag page, looked up by the tag id.
 */
public class TagRequest {
    private String tagId;

    public TagRequest(String tagId) {
        this.tagId = tagId;
    }

    public String getTagId() {
        return tagId;
    }
}
