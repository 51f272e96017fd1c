/*
 * Holds a tag ID, paging values and an optional book type for a paged query. The two constructors
 * differ only in whether bookType is given.
 */
package com.garrolin.appcommunity.server.request;

public class TagNovelRequest
{
    private String tagId;
    private int pageNo;
    private int pageSize;
    /**
     * bookType stays null unless the four-argument constructor or setBookType supplies it.
     */
    private String bookType;

    public TagNovelRequest(String tagId, int pageNo, int pageSize, String bookType) {
        this.tagId = tagId;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.bookType = bookType;
    }

    /**
     * Leaves bookType null rather than filling in a default. For example, new TagNovelRequest("t",
     * 1, 20) gives getBookType() == null.
     */
    public TagNovelRequest(String tagId, int pageNo, int pageSize) {
        this.tagId = tagId;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public String getBookType() {
        return bookType;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getTagId() {
        return tagId;
    }

    public void setBookType(String bookType) {
        this.bookType = bookType;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }
}
