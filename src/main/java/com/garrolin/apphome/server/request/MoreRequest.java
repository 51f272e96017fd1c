/*
 * Read-only query object: regionId, pageNo and pageSize are fixed by the constructor and exposed
 * only through getters.
 */
package com.garrolin.apphome.server.request;

/**
 * Query for one page of a recommendation region's contents.
 */
public class MoreRequest {
    private String regionId;
    private int pageNo;
    private int pageSize;

    /**
     * There are no setters, so each page needs a new request; for example, new MoreRequest(id, 2,
     * 20) asks for the second page of 20.
     */
    public MoreRequest(String regionId, int pageNo, int pageSize) {
        this.regionId = regionId;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public String getRegionId() {
        return regionId;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }
}
