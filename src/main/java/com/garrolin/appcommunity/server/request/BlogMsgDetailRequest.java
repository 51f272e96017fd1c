/*
 * Has the same paging fields as BlogDetailRequest, but names the top item by two strings instead
 * of an int post id; all values are fixed at construction.
 */
package com.garrolin.appcommunity.server.request;

/**
 * A post or book list opened from a message: the top id and its level code, comments paged.
 */
public class BlogMsgDetailRequest {
    private String topId;
    private String toplevelCode;
    private int rankType;
    private int pageNo;
    private int pageSize;

    /**
     * The two strings come first, then rank type, page number and page size.
     */
    public BlogMsgDetailRequest(String topId, String toplevelCode, int rankType, int pageNo, int pageSize) {
        this.topId = topId;
        this.toplevelCode = toplevelCode;
        this.rankType = rankType;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public String getTopId() {
        return topId;
    }

    public String getToplevelCode() {
        return toplevelCode;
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
