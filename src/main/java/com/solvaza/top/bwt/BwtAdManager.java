/*
 * requestAd always calls onError at once, on the caller's thread and before returning. The error
 * carries CODE_THIRD_NO_AD_ERROR and the third-party position id, or null when posInfo is null;
 * onSuccess is never called.
 */
package com.solvaza.top.bwt;

import com.solvaza.top.api.bean.PosInfoBean;
import com.solvaza.top.exception.AdError;

/**
 * Asks the bwt network for the banners of a position. The network is not reached from this build:
 * it answers that it has no ad, so the app's own fallbacks run.
 */
final class BwtAdManager {
    private static final BwtAdManager INSTANCE = new BwtAdManager();

    static BwtAdManager getInstance() {
        return INSTANCE;
    }

    void requestAd(PosInfoBean posInfo, BwtAdPosCallback callback) {
        callback.onError(new AdError(AdError.CODE_THIRD_NO_AD_ERROR, "bwt: no ad for " + (posInfo == null ? null : posInfo.getThirdPosId())));
    }
}
