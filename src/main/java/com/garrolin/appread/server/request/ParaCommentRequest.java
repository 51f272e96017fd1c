/*
 * Wraps a single comment id string, set once through the constructor.
 */
package com.garrolin.appread.server.request;

/**
 * Names one paragraph comment.
 */
public class ParaCommentRequest {
    private String commentId;

    public ParaCommentRequest(String commentId) {
        this.commentId = commentId;
    }

    public String getCommentId() {
        return commentId;
    }
}
