/*
 * Holds an order number and order info as text, plus an isUrl flag that isUrl() turns into a
 * boolean.
 */
package com.garrolin.libservice.server.entity.user;

import android.text.TextUtils;

public class Payment {
    private String isUrl;
    private String orderInfo;

    private String orderNo;

    public String getIsUrl() {
        return isUrl;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    /**
     * Exact match on "1"; a null flag gives false rather than an exception.
     */
    public boolean isUrl() {
        return TextUtils.equals(isUrl,"1");
    }

    public void setIsUrl(String isUrl) {
        this.isUrl = isUrl;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
