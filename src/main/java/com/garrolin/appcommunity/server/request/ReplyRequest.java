/*
 * Carries the reply ID and the like flag sent when liking or unliking a reply; the one-argument
 * constructor presets a like, and the setters can change either field afterward.
 */
package com.garrolin.appcommunity.server.request;

/**
 * @Description 回复点赞取消点赞传参
 */
public class ReplyRequest {
    /**
     * 回复ID
     */
    private String replyId;
    /**
     * 回复点赞传1，取消点赞传0
     */
    private int replyType;

    /**
     * Starts replyType at 1, which is the like value.
     */
    public ReplyRequest(String commentId){
        this.replyId = commentId;
        replyType = 1;
    }

    public ReplyRequest(String commentId, int replyType) {
        this.replyId = commentId;
        this.replyType = replyType;
    }

    public String getReplyId() {
        return replyId;
    }

    public int getReplyType() {
        return replyType;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setReplyType(int replyType) {
        this.replyType = replyType;
    }
}
