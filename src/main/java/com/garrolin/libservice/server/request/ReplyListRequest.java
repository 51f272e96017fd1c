/*
 * Holds the parameters for fetching replies under one reply: the reply id, a start reply id, a
 * page size and a reply type.
 */
package com.garrolin.libservice.server.request;

public class ReplyListRequest {

    private int replyId;
    /**
     * The starting point is given as a reply id rather than a page number; it is stored as passed,
     * including 0.
     */
    private int startReplyId;
    private int pageSize;
    private int replyType;

    /**
     * Sets reply type to 1; the four-argument form below takes it from the caller.
     */
    public ReplyListRequest(int replyId, int startReplyId, int pageSize) {
        this.replyId = replyId;
        this.startReplyId = startReplyId;
        this.pageSize = pageSize;
        this.replyType = 1;
    }

    public ReplyListRequest(int replyId, int startReplyId, int pageSize, int replyType) {
        this.replyId = replyId;
        this.startReplyId = startReplyId;
        this.pageSize = pageSize;
        this.replyType = replyType;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getReplyId() {
        return replyId;
    }

    public int getReplyType() {
        return replyType;
    }

    public int getStartReplyId() {
        return startReplyId;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }

    public void setReplyType(int replyType) {
        this.replyType = replyType;
    }

    public void setStartReplyId(int startReplyId) {
        this.startReplyId = startReplyId;
    }
}
