/*
 * Callbacks of a native slot: the whole list of loaded ads at once, then per-ad exposure, click,
 * close, jump and render failure. Every method is abstract, so an implementer must supply each of
 * the overlapping click, jump and render-failure variants, even if empty.
 */
package com.solvaza.top;

import com.solvaza.top.ad.AdListener;
import com.solvaza.top.ad.bean.NativeAdInfo;
import com.solvaza.top.exception.AdError;

import java.util.List;

public interface NativeAdListener extends AdListener {
    void onAdLoaded(List<NativeAdInfo> adList);

    void onAdExpose(NativeAdInfo adInfo);

    void onAdClick(NativeAdInfo adInfo);

    void onAdClicked(NativeAdInfo adInfo, String connectTo);

    void onAdClose(NativeAdInfo adInfo);

    void onJump(NativeAdInfo adInfo, String connectTo);

    void onAdJump(NativeAdInfo adInfo, String jumpPage);

    void onRenderFail(NativeAdInfo adInfo, AdError error);

    void onRenderFailed(NativeAdInfo adInfo, AdError error);

    void onAdRenderFailed(NativeAdInfo adInfo, AdError error);
}
