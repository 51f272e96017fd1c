/*
 * Pairs a list of ItemGift entries with an int totalCount; the two are set separately, so nothing
 * checks totalCount against the list's size.
 */
package com.garrolin.appread.server.entity.result;

import com.garrolin.appread.server.entity.ItemGift;

import java.util.List;

public class GiftResult {
    private List<ItemGift> list;
    /**
     * Stays 0 until setTotalCount is called.
     */
    private int totalCount;

    public List<ItemGift> getList() {
        return list;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setList(List<ItemGift> list) {
        this.list = list;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
