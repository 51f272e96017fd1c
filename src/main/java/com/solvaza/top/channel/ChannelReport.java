/*
 * reportClick only writes a debug log line holding the result's click report, or null when the
 * object was built without a result.
 */
package com.solvaza.top.channel;

import com.rc.base.LogUtil;
import com.solvaza.top.channel.bean.ChannelAdPosResult;

/**
 * Notes the clicks on a channel ad against the ad's click report addresses.
 */
class ChannelReport {
    private final ChannelAdPosResult adObject;

    ChannelReport(ChannelAdPosResult adObject) {
        this.adObject = adObject;
    }

    void reportClick() {
        LogUtil.debug("ChannelReport", "click " + (adObject == null ? null : adObject.getClickReport()));
    }
}
