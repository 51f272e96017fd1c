/*
 * Carries a channel id with a page number and page size for a paged request; all three are plain
 * ints set in the constructor and stored without range checks.
 */
package com.garrolin.libservice.server.entity.home.request;

public class LibraryRequest {
    private int channelId;
    private int pageNo;
    private int pageSize;

    /**
     * Zero or negative values are accepted as given, so callers decide the page numbering base.
     */
    public LibraryRequest(int channelId, int pageNo, int pageSize) {
        this.channelId = channelId;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public int getChannelId() {
        return channelId;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
