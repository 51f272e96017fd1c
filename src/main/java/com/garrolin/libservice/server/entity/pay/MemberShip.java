/*
 * Pairs an int combo id with a pay channel string, both set by the constructor; no default
 * constructor exists, so each instance must supply both.
 */
package com.garrolin.libservice.server.entity.pay;

public class MemberShip {
    private int comboId;
    private String payChannel;

    public MemberShip(int comboId, String payChannel) {
        this.comboId = comboId;
        this.payChannel = payChannel;
    }

    public int getComboId() {
        return comboId;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setComboId(int comboId) {
        this.comboId = comboId;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }
}
