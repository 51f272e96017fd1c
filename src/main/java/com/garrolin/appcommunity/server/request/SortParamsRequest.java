/*
 * Holds a rank type and paging values for a sorted list query. The page number is an int but the
 * page size is a String, and nothing is checked.
 */
package com.garrolin.appcommunity.server.request;

/**
 * 描述 筛选请求
 */
public class SortParamsRequest {
    //排序类型
    private String rankType;
    private int pageNo;
    /**
     * pageSize is a String, so callers that need a number must parse getPageSize() themselves, and
     * a non-numeric value is stored without complaint.
     */
    private String pageSize;

    public SortParamsRequest(String rankType, int pageNo, String pageSize) {
        this.rankType = rankType;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public int getPageNo() {
        return pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getRankType() {
        return rankType;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setRankType(String rankType) {
        this.rankType = rankType;
    }
}
