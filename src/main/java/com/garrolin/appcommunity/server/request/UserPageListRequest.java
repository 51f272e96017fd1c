/*
 * Bundles a user ID with a page number and page size for a paged query. All three are ints, stored
 * as given with no range checks.
 */
package com.garrolin.appcommunity.server.request;

public class UserPageListRequest {
    /**
     * cmUserId is an int, while AuthorListRequest keeps its author ID as a String, so the two IDs
     * are not interchangeable without conversion.
     */
    private int cmUserId;
    private int pageNo;
    private int pageSize;

    public UserPageListRequest(int cmUserId, int pageNo, int pageSize) {
        this.cmUserId = cmUserId;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public int getCmUserId() {
        return cmUserId;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setCmUserId(int cmUserId) {
        this.cmUserId = cmUserId;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
