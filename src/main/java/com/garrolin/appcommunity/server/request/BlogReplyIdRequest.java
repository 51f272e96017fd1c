/*
 * Describes a page of replies that starts from a given reply ID and holds pageSize entries, plus a
 * reply type. The two constructors differ only in whether replyType is supplied.
 */
package com.garrolin.appcommunity.server.request;

public class BlogReplyIdRequest
{
    private int replyId;
    private int startReplyId;
    private int pageSize;
    /**
     * replyType has no getter or setter in this class, so only the constructors can set it.
     */
    private int replyType;

    /**
     * The three-argument form fixes replyType at 1, so new BlogReplyIdRequest(7, 0, 20) holds the
     * same values as new BlogReplyIdRequest(7, 0, 20, 1).
     */
    public  BlogReplyIdRequest (int replyId, int startReplyId, int pageSize) {
        this.replyId = replyId;
        this.startReplyId = startReplyId;
        this.pageSize = pageSize;
        this.replyType = 1;
    }

    public  BlogReplyIdRequest (int replyId, int startReplyId, int pageSize, int replyType) {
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

    public int getStartReplyId() {
        return startReplyId;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }

    public void setStartReplyId(int startReplyId) {
        this.startReplyId = startReplyId;
    }
}
