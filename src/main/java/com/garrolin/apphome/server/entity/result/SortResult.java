/*
 * Combines a banner string with a list of SortTab entries in rankConfigList; both are plain fields
 * set and read independently, and either is null if never set.
 */
package com.garrolin.apphome.server.entity.result;

import com.garrolin.apphome.server.entity.SortTab;

import java.util.ArrayList;

public class SortResult {
    private String banner;
    private ArrayList<SortTab> rankConfigList;

    public String getBanner() {
        return banner;
    }

    public ArrayList<SortTab> getRankConfigList() {
        return rankConfigList;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setRankConfigList(ArrayList<SortTab> rankConfigList) {
        this.rankConfigList = rankConfigList;
    }
}
