/*
 * Carries the paging values pageNo and pageSize with an accountId, set together by the constructor
 * and each replaceable through its setter.
 */
package com.garrolin.appuser.server.request;

public class CouponRequest {

    private int pageNo;
    private int pageSize;
    private int accountId;

    /**
     * No argument is checked, so a zero or negative page number or page size is kept exactly as
     * passed.
     */
    public CouponRequest(int pageNo, int pageSize, int accountId) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.accountId = accountId;
    }

    public int getAccountId() {
        return accountId;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
