/*
 * Holds a book id with int countType, pageNo and pageSize, all set by the constructor. The paging
 * values are stored as given, and no check keeps pageNo or pageSize positive.
 */
package com.garrolin.appread.server.request;

public class NovelFansRequest {
    private String bookId;
    private int countType;
    private int pageNo;
    private int pageSize;

    /**
     * countType, pageNo and pageSize are all ints, so the compiler does not check their order.
     */
    public NovelFansRequest(String bookId, int countType, int pageNo, int pageSize) {
        this.bookId = bookId;
        this.countType = countType;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public String getBookId() {
        return bookId;
    }

    public int getCountType() {
        return countType;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setCountType(int countType) {
        this.countType = countType;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
