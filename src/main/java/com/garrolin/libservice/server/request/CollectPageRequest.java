/*
 * Holds a collect flag and paging values, all as strings, for a paged collection query.
 */
package com.garrolin.libservice.server.request;

public class CollectPageRequest {
    private String isCollect;
    private String pageNo;
    private String pageSize;

    /**
     * Values are stored unparsed; an isCollect of any text, or null, is kept as is, leaving its
     * meaning to whoever reads it.
     */
    public CollectPageRequest(String isCollect, String pageNo, String pageSize) {
        this.isCollect = isCollect;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public String getPageNo() {
        return pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
