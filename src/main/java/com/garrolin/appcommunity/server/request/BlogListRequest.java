/*
 * Groups a channel number, a page number, a page size and a sort type for a paged list query. The
 * constructor sets all four fields, and each field has a matching getter and setter.
 */
package com.garrolin.appcommunity.server.request;

public class BlogListRequest
{
    //频道号
    private int channelId;
    //页数
    private int pageNo;
    //每页条数
    private int pageSize;
    //排序类型
    private String sortType;

    /**
     * sortType is kept as a free string with no check against allowed values, so a null or unknown
     * sort type is stored as given.
     */
    public BlogListRequest(int channelId, int pageNo, int pageSize, String sortType) {
        this.channelId = channelId;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.sortType = sortType;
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

    public String getSortType() {
        return sortType;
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

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }
}
