/*
 * Carries the content of a new comment: a level code, the parent it attaches to, the text, an
 * optional resource given as URL and type, and a reply type. The two constructors differ only in
 * whether replyType is supplied. Every field has a getter and setter, so any value can be changed
 * after construction.
 */
package com.garrolin.appcommunity.server.request;

public class CommentBlogRequest {
    /**
     * levelCode is a String here, while CommunityReportRequest holds its levelCode as an int, so a
     * value moved between the two must be converted.
     */
    private String levelCode;
    private int parentId;
    private String replyContent;
    /**
     * resourceUrl and resourceType are set together in both constructors. Nothing ties them, so
     * one can be null while the other is not.
     */
    private String resourceUrl;
    private String resourceType;
    private int replyType;

    /**
     * Sets replyType to 1 when it is not given. For example, a call with levelCode "a", parentId 3
     * and no replyType ends with getReplyType() returning 1.
     */
    public CommentBlogRequest(String levelCode, int parentId, String replyContent, String resourceUrl, String resourceType) {
        this.levelCode = levelCode;
        this.parentId = parentId;
        this.replyContent = replyContent;
        this.resourceUrl = resourceUrl;
        this.resourceType = resourceType;
        replyType = 1;
    }

    /**
     * Unlike the five-argument form, this one stores replyType as passed, including 0 or negative
     * values.
     */
    public CommentBlogRequest(String levelCode, int parentId, String replyContent, String resourceUrl, String resourceType, int replyType) {
        this.levelCode = levelCode;
        this.parentId = parentId;
        this.replyContent = replyContent;
        this.resourceUrl = resourceUrl;
        this.resourceType = resourceType;
        this.replyType = replyType;
    }

    public String getLevelCode() {
        return levelCode;
    }

    public int getParentId() {
        return parentId;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public int getReplyType() {
        return replyType;
    }

    public String getResourceType() {
        return resourceType;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setLevelCode(String levelCode) {
        this.levelCode = levelCode;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setReplyType(int replyType) {
        this.replyType = replyType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }
}
