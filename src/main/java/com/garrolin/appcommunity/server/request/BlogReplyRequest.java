/*
 * Describes a numbered page of replies under one reply ID, plus a reply type. The two constructors
 * differ only in whether replyType is supplied, and replyType has no getter or setter here, so it
 * is fixed once constructed.
 */
package com.garrolin.appcommunity.server.request;

public class BlogReplyRequest
{
    //帖子回复ID
    private int replyId;
    //页数
    private int pageNo;
    //每页条数
    private int pageSize;
    //类型
    private int replyType;

    /**
     * Defaults replyType to 1, so new BlogReplyRequest(5, 1, 10) holds the same values as new
     * BlogReplyRequest(5, 1, 10, 1).
     */
    public  BlogReplyRequest (int replyId, int pageNo, int pageSize) {
        this.replyId = replyId;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.replyType = 1;
    }

    public BlogReplyRequest(int replyId, int pageNo, int pageSize, int replyType) {
        this.replyId = replyId;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.replyType = replyType;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getReplyId() {
        return replyId;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }
}
