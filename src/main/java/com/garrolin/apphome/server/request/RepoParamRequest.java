/*
 * Carries a classify query: a classifyId, an optional bookType, and int pageNo and pageSize for
 * paging.
 */
package com.garrolin.apphome.server.request;

public class RepoParamRequest {
    private String classifyId;
    private int pageNo;
    private int pageSize;
    private String bookType;

    /**
     * Mind the argument order: bookType comes second, before the two ints, even though it is the
     * last field declared.
     */
    public RepoParamRequest(String classifyId,String bookType, int pageNo, int pageSize) {
        this.classifyId = classifyId;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.bookType = bookType;
    }

    /**
     * This overload leaves bookType null, so getBookType() returns null until setBookType is
     * called.
     */
    public RepoParamRequest(String classifyId, int pageNo, int pageSize) {
        this.classifyId = classifyId;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public String getBookType() {
        return bookType;
    }

    public String getClassifyId() {
        return classifyId;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setBookType(String bookType) {
        this.bookType = bookType;
    }

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
