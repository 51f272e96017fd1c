/*
 * Wraps a list of SortNovel entries under rankList; the setter stores the passed list reference
 * and the getter returns it unchanged.
 */
package com.garrolin.apphome.server.entity.result;

import com.garrolin.apphome.server.entity.SortNovel;

import java.util.ArrayList;

public class SortNovelResult {
    private ArrayList<SortNovel> rankList;

    public ArrayList<SortNovel> getRankList() {
        return rankList;
    }

    public void setRankList(ArrayList<SortNovel> rankList) {
        this.rankList = rankList;
    }
}
