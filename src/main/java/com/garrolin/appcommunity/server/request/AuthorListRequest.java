/*
 * Bundles an author ID with a page number and page size for a paged query. All three values are
 * stored exactly as passed, and no range is enforced, so zero or negative paging values are not
 * rejected here.
 */
package com.garrolin.appcommunity.server.request;

public class AuthorListRequest
{
    private String authorId;
    private int pageNo;
    private int pageSize;

    public AuthorListRequest(String authorId, int pageNo, int pageSize) {
        this.authorId = authorId;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public String getAuthorId() {
        return authorId;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
