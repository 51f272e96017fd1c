/*
 * Holds a list of SearchRegion objects as recommendRegionList, so each region carries its own
 * name, id, click flag and book list.
 */
package com.garrolin.apphome.server.entity.result;

import java.util.ArrayList;

public class SearchTypeResult {
    private ArrayList<SearchRegion> recommendRegionList;

    public ArrayList<SearchRegion> getRecommendRegionList() {
        return recommendRegionList;
    }

    public void setRecommendRegionList(ArrayList<SearchRegion> recommendRegionList) {
        this.recommendRegionList = recommendRegionList;
    }
}
