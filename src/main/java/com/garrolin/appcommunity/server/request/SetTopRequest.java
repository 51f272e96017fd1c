/*
 * Names a reply by ID along with a reply type. The one-argument constructor defaults the type to
 * 1, and both fields stay writable through setters.
 */
package com.garrolin.appcommunity.server.request;

/**
 * 描述 置顶请求
 */
public class SetTopRequest {
    /**
     * replyId is a String here, while BlogReplyRequest holds its reply ID as an int.
     */
    private String replyId;
    private int replyType;

    /**
     * new SetTopRequest("12") gives getReplyType() == 1, the same as new SetTopRequest("12", 1).
     */
    public SetTopRequest(String replyId) {
        this.replyId = replyId;
        replyType = 1;
    }

    public SetTopRequest(String replyId, int replyType) {
        this.replyId = replyId;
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
