/*
 * Plain holder for three strings, an order id, a rec data value and an oId, all null until their
 * setters run since there is only the default constructor.
 */
package com.garrolin.libservice.server.request;

public class AddCoinRequest {
    private String orderId;
    private String recData;
    private String oId;

    public String getOrderId() {
        return orderId;
    }

    public String getRecData() {
        return recData;
    }

    public String getoId() {
        return oId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRecData(String recData) {
        this.recData = recData;
    }

    public void setoId(String oId) {
        this.oId = oId;
    }
}
