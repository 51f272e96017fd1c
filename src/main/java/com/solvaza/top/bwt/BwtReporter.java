/*
 * report only writes a debug log line of the event, the position id and the map. The map is held
 * by reference, and before setAdInfo it prints as null.
 */
package com.solvaza.top.bwt;

import com.rc.base.LogUtil;
import com.solvaza.top.api.bean.PosInfoBean;

import java.util.Map;

/**
 * Notes the events of a bwt banner (request, display, click) with the slot's report data.
 */
class BwtReporter {
    private final PosInfoBean posInfo;
    private Map<String, String> adInfo;

    BwtReporter(PosInfoBean posInfo) {
        this.posInfo = posInfo;
    }

    void setAdInfo(Map<String, String> adInfo) {
        this.adInfo = adInfo;
    }

    void report(String event) {
        LogUtil.debug("BwtReporter", event + " pos:" + (posInfo == null ? null : posInfo.getPosId()) + " " + adInfo);
    }
}
