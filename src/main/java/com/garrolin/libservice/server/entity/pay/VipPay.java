/*
 * Holds a gear id, an int gear type and a boolean flag; no constructor is declared, so all three
 * start at 0 or false until set.
 */
package com.garrolin.libservice.server.entity.pay;

public class VipPay {
    private int gearId;
    private int gearType;//0月 1 年
    private boolean isWx;

    public int getGearId() {
        return gearId;
    }

    public int getGearType() {
        return gearType;
    }

    public boolean isWx() {
        return isWx;
    }

    public void setGearId(int gearId) {
        this.gearId = gearId;
    }

    public void setGearType(int gearType) {
        this.gearType = gearType;
    }

    public void setWx(boolean wx) {
        isWx = wx;
    }
}
