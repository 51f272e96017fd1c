/*
 * Holds the parameters for a chapter list query: sort type, page number, page size and book id,
 * all kept as strings and passed in through one constructor.
 */
package com.garrolin.libservice.server.request;

public class ChapterListRequest {
    private String sortType;
    private String pageNo;
    private String pageSize;
    private String bookId;

    /**
     * Arguments are stored as given with no parsing or checks, so page values that are not
     * numbers, or are null, pass through unchanged.
     */
    public ChapterListRequest(String sortType, String pageNo, String pageSize, String bookId) {
        this.sortType = sortType;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.bookId = bookId;
    }

    public String getBookId() {
        return bookId;
    }

    public String getPageNo() {
        return pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getSortType() {
        return sortType;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }
}
