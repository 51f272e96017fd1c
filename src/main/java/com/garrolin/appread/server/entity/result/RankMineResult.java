/*
 * Wraps a single RankMine value in rankInfo, which stays null until setRankInfo stores one.
 */
package com.garrolin.appread.server.entity.result;

import com.garrolin.appread.server.entity.RankMine;

public class RankMineResult {
    private RankMine rankInfo;

    public RankMine getRankInfo() {
        return rankInfo;
    }

    public void setRankInfo(RankMine rankInfo) {
        this.rankInfo = rankInfo;
    }
}
