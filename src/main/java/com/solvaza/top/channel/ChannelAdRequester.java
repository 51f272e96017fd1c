/*
 * requestAd ignores options and always calls onFailed before returning, with CODE_CHANNEL_ERROR
 * and a message naming the third-party position id and adType. request only forwards to it.
 */
package com.solvaza.top.channel;

import com.solvaza.top.api.bean.PosInfoBean;
import com.solvaza.top.exception.AdError;

import java.util.Map;

/**
 * Asks the channel network for an ad of a position (adType 2 native, 3 banner, 4 interstitial).
 * The network is not reached from this build: it answers that it has no ad.
 */
final class ChannelAdRequester {
    private static final ChannelAdRequester INSTANCE = new ChannelAdRequester();

    static ChannelAdRequester getInstance() {
        return INSTANCE;
    }

    void requestAd(PosInfoBean posInfo, int adType, Map<String, String> options, ChannelAdPosCallback callback) {
        // The default onFailed passes to onFailure, so a callback must override one of them to see
        // this error. A null callback throws.
        callback.onFailed(new AdError(AdError.CODE_CHANNEL_ERROR, "channel: no ad for " + (posInfo == null ? null : posInfo.getThirdPosId()) + ", type " + adType));
    }

    void request(PosInfoBean posInfo, int adType, Map<String, String> options, ChannelAdPosCallback callback) {
        requestAd(posInfo, adType, options, callback);
    }
}
