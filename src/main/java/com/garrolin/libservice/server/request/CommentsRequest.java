/*
 * Holds the parameters for fetching a page of comments on a post: post id, rank type, page number,
 * page size and reply type, all ints.
 */
package com.garrolin.libservice.server.request;

/**
 * 获取评论的内容
 */
public class CommentsRequest {
    private int postId;
    private int rankType;
    private int pageNo;
    private int pageSize;
    /**
     * Set only by the constructors, to 1 in the four-argument form or to the caller's value in the
     * five-argument form, and read back through getReplyType.
     */
    private int replyType;

    /**
     * Use this form for the default reply type of 1; the four values given are stored without
     * range checks, so a page number of 0 is kept as is.
     */
    public CommentsRequest(int postId, int rankType, int pageNo, int pageSize) {
        this.postId = postId;
        this.rankType = rankType;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.replyType = 1;
    }

    public CommentsRequest(int postId, int rankType, int pageNo, int pageSize, int replyType) {
        this.postId = postId;
        this.rankType = rankType;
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

    public int getPostId() {
        return postId;
    }

    public int getRankType() {
        return rankType;
    }

    public int getReplyType() {
        return replyType;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }
}
