/*
 * Carries the paging values pageNo and pageSize plus an orderId, all fixed by the constructor and
 * changeable through setters.
 */
package com.garrolin.appuser.server.request;

public class ConsumeRequest {

    private int pageNo;
    private int pageSize;
    private int orderId;

    /**
     * Arguments are stored as given with no range checks, so a zero or negative page value passes
     * through unchanged.
     */
    public ConsumeRequest(int pageNo, int pageSize, int orderId) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.orderId = orderId;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
