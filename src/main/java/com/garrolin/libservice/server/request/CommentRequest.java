/*
 * Carries the content of a new comment or reply: level code, parent id, text, a resource url and
 * type, and a reply type. The two constructors differ only in reply type: the five-argument one
 * fixes it at 1, the six-argument one takes it from the caller.
 */
package com.garrolin.libservice.server.request;

public class CommentRequest {
    private String levelCode;
    private int parentId;
    private String replyContent;
    private String resourceUrl;
    private String resourceType;
    /**
     * Always set by a constructor, so it is 0 only if 0 is passed to the six-argument form.
     */
    private int replyType;

    /**
     * Use this form when the reply type should be 1; for example new CommentRequest(code, 5, text,
     * url, type) yields replyType 1 and parentId 5.
     */
    public CommentRequest(String levelCode, int parentId, String replyContent, String resourceUrl, String resourceType) {
        this.levelCode = levelCode;
        this.parentId = parentId;
        this.replyContent = replyContent;
        this.resourceUrl = resourceUrl;
        this.resourceType = resourceType;
        this.replyType = 1;
    }

    public CommentRequest(String levelCode, int parentId, String replyContent, String resourceUrl, String resourceType, int replyType) {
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
