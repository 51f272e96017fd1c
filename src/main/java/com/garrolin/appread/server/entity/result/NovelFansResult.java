/*
 * Wraps a list of UserFans entries in fansRankList; the getter and setter hand the same list
 * reference in and out, and the field is null until set.
 */
package com.garrolin.appread.server.entity.result;

import com.garrolin.libservice.server.entity.community.UserFans;

import java.util.ArrayList;

public class NovelFansResult {
    private ArrayList<UserFans> fansRankList;

    public ArrayList<UserFans> getFansRankList() {
        return fansRankList;
    }

    public void setFansRankList(ArrayList<UserFans> fansRankList) {
        this.fansRankList = fansRankList;
    }
}
