/*
 * Has only getters; the list is null unless something filled it.
 */
package com.solvaza.top.bwt.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The banners of a bwt position and how often (seconds) they turn.
 */
public class BwtAdPosResult implements Serializable {
    private List<BwtAdPosInfo> bwtAdPosInfos;
    private int updateInterval;

    public List<BwtAdPosInfo> getBwtAdPosInfos() {
        return bwtAdPosInfos;
    }

    public int getUpdateInterval() {
        return updateInterval;
    }
}
