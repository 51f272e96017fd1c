/*
 * Carries a classify id, a page number, a page size and a book type string as a plain mutable
 * holder. Nothing checks the paging numbers, so zero or negative values are kept as given.
 */
package com.garrolin.libservice.server.request;

public class SortParamsRequest {
    private int classifyId;
    private int pageNo;
    private int pageSize;

    private String bookType;

    public SortParamsRequest(int classifyId, int pageNo, int pageSize, String bookType) {
        this.classifyId = classifyId;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.bookType = bookType;
    }

    /**
     * Omits bookType and sets it to "1", so this gives the same object as passing "1" to the
     * four-argument constructor.
     */
    public SortParamsRequest(int classifyId, int pageNo, int pageSize) {
        this.classifyId = classifyId;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.bookType = "1";
    }

    public String getBookType() {
        return this.bookType;
    }

    public int getClassifyId() {
        return this.classifyId;
    }

    public int getPageNo() {
        return this.pageNo;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public void setBookType(String bookType) {
        this.bookType = bookType;
    }
    public void setClassifyId(int classifyId) {
        this.classifyId = classifyId;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
