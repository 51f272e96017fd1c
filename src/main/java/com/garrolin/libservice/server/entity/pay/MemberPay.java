/*
 * Holds an order number and an order info string, both plain strings set through setters and
 * returned unchanged.
 */
package com.garrolin.libservice.server.entity.pay;

public class MemberPay {
    private String orderInfo;
    private String orderNo;

    public String getOrderInfo() {
        return orderInfo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
