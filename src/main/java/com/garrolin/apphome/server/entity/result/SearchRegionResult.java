/*
 * Carries a list of NovelRec entries as recommendContentList, the same shape as MoreResult; the
 * list reference is stored and returned unchanged.
 */
package com.garrolin.apphome.server.entity.result;

import com.garrolin.apphome.server.entity.NovelRec;

import java.util.ArrayList;

public class SearchRegionResult {
    private ArrayList<NovelRec> recommendContentList;

    public ArrayList<NovelRec> getRecommendContentList() {
        return recommendContentList;
    }

    public void setRecommendContentList(ArrayList<NovelRec> recommendContentList) {
        this.recommendContentList = recommendContentList;
    }
}
