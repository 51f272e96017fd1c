/*
 * Carries a list of NovelRec entries; the setter stores the given list reference as is and the
 * getter returns it, null until set.
 */
package com.garrolin.apphome.server.entity.result;

import com.garrolin.apphome.server.entity.NovelRec;

import java.util.ArrayList;

public class MoreResult {
    private ArrayList<NovelRec> recommendContentList;

    public ArrayList<NovelRec> getRecommendContentList() {
        return recommendContentList;
    }

    public void setRecommendContentList(ArrayList<NovelRec> recommendContentList) {
        this.recommendContentList = recommendContentList;
    }
}
