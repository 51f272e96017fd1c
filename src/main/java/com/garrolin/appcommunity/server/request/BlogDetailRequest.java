/*
 * An immutable holder: the constructor sets all four values once, and getters read them back.
 */
package com.garrolin.appcommunity.server.request;

/**
 * One post with its comments, paged; rankType orders the comments.
 */
public class BlogDetailRequest {
    private int postId;
    private int rankType;
    private int pageNo;
    private int pageSize;

    /**
     * The argument order is post id, rank type, page number, page size; all four are ints, so
     * swapping two still compiles.
     */
    public BlogDetailRequest(int postId, int rankType, int pageNo, int pageSize) {
        this.postId = postId;
        this.rankType = rankType;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public int getPostId() {
        return postId;
    }

    public int getRankType() {
        return rankType;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }
}
