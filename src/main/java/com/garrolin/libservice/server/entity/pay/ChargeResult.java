/*
 * Wraps a response holding a list of ChargeItem options and a list of channel strings; both
 * getters return the same list objects that were set, and each stays null until set.
 */
package com.garrolin.libservice.server.entity.pay;

import java.util.ArrayList;

public class ChargeResult {
    private ArrayList<ChargeItem> gearInfoList;
    private ArrayList<String> payChannelList;

    public ArrayList<ChargeItem> getGearInfoList() {
        return gearInfoList;
    }

    public ArrayList<String> getPayChannelList() {
        return payChannelList;
    }

    public void setGearInfoList(ArrayList<ChargeItem> gearInfoList) {
        this.gearInfoList = gearInfoList;
    }

    public void setPayChannelList(ArrayList<String> payChannelList) {
        this.payChannelList = payChannelList;
    }
}
