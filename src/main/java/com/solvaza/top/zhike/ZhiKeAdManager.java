/*
 * loadAd ignores options and always calls onFailed before returning, with CODE_ZHIKE_ERROR and a
 * message naming adType and the third-party position id, or null when posInfo is null. onSuccess
 * is never called.
 */
package com.solvaza.top.zhike;

import com.solvaza.top.api.bean.PosInfoBean;
import com.solvaza.top.exception.AdError;

import java.util.Map;

/**
 * Asks the zhike network for an ad of a position. The network is not reached from this build: it
 * answers that it has no ad.
 */
final class ZhiKeAdManager {
    private static final ZhiKeAdManager INSTANCE = new ZhiKeAdManager();

    static ZhiKeAdManager getInstance() {
        return INSTANCE;
    }

    void loadAd(PosInfoBean posInfo, int adType, Map<String, String> options, ZhiKeAdPosCallback callback) {
        callback.onFailed(new AdError(AdError.CODE_ZHIKE_ERROR, "zhike: no ad for " + (posInfo == null ? null : posInfo.getThirdPosId()) + ", type " + adType));
    }
}
