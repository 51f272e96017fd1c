/*
 * Carries pageNo, pageSize and an int rankType, all given to the constructor and each changeable
 * through its setter.
 */
package com.garrolin.appuser.server.request;

public class ShelfRequest {

    private int pageNo;
    private int pageSize;
    /**
     * rankType is a bare int with no checks or named constants here, so any value, including 0, is
     * stored as passed.
     */
    private int rankType;

    public ShelfRequest(int pageNo, int pageSize, int rankType) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.rankType = rankType;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getRankType() {
        return rankType;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }
}
