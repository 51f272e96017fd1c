/*
 * Carries the four reply fields of a notice, all fixed at construction.
 */
package com.garrolin.appmsg.server.request;

/**
 * Asks whether the target of a notice still exists.
 */
public class MsgJumpRequest {
    private int replyType;
    private String commentId;
    private String levelCode;
    private String commentType;

    /**
     * The argument order is replyType, commentId, levelCode, commentType, while MsgItem declares
     * commentType before levelCode; both are strings, so swapping them would not fail to compile.
     */
    public MsgJumpRequest(int replyType, String commentId, String levelCode, String commentType) {
        this.replyType = replyType;
        this.commentId = commentId;
        this.levelCode = levelCode;
        this.commentType = commentType;
    }

    public int getReplyType() {
        return replyType;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getLevelCode() {
        return levelCode;
    }

    public String getCommentType() {
        return commentType;
    }
}
