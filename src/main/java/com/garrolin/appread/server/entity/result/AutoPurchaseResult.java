/*
 * Holds one list of Purchase entries in switchList; the getter and setter pass the list reference
 * through with no copying or null handling.
 */
package com.garrolin.appread.server.entity.result;

import com.garrolin.appread.server.entity.Purchase;

import java.util.ArrayList;

public class AutoPurchaseResult {
    private ArrayList<Purchase> switchList;

    public ArrayList<Purchase> getSwitchList() {
        return switchList;
    }

    public void setSwitchList(ArrayList<Purchase> switchList) {
        this.switchList = switchList;
    }
}
