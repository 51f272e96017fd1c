/*
 * Both methods only write a debug log line with the ad's title, or null when the object was built
 * without a result.
 */
package com.solvaza.top.zhike;

import com.rc.base.LogUtil;
import com.solvaza.top.zhike.bean.ZhiKeAdPosResult;

/**
 * Notes the exposures and clicks of a zhike ad.
 */
class ZhiKeReport {
    private final ZhiKeAdPosResult adObject;

    ZhiKeReport(ZhiKeAdPosResult adObject) {
        this.adObject = adObject;
    }

    void reportExpose() {
        LogUtil.debug("ZhiKeReport", "expose " + (adObject == null ? null : adObject.getTitle()));
    }

    void reportClick() {
        LogUtil.debug("ZhiKeReport", "click " + (adObject == null ? null : adObject.getTitle()));
    }
}
