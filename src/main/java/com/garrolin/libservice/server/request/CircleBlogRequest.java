/*
 * Bundles a circle id string with four int parameters, circle type, page number, page size and
 * rank type, for a paged circle post query; every field comes from the single constructor.
 */
package com.garrolin.libservice.server.request;

public class CircleBlogRequest {

    private String circleId;
    private int circleType;
    private int pageNo;
    private int pageSize;
    private int rankType;

    /**
     * No defaults or range checks apply: a page number or size of zero or below is kept as given,
     * and circleId may be null.
     */
    public CircleBlogRequest(String circleId, int circleType, int pageNo, int pageSize, int rankType) {
        this.circleId = circleId;
        this.circleType = circleType;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.rankType = rankType;
    }

    public String getCircleId() {
        return circleId;
    }

    public int getCircleType() {
        return circleType;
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

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public void setCircleType(int circleType) {
        this.circleType = circleType;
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
