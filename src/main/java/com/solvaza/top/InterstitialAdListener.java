/*
 * Callbacks an interstitial slot gets, each with the InterstitialAdInfo concerned: receipt,
 * readiness, exposure, clicks with or without an in-app link, and close. Failures come through
 * onAdFailed.
 */
package com.solvaza.top;

import com.solvaza.top.ad.AdListener;
import com.solvaza.top.ad.bean.InterstitialAdInfo;

public interface InterstitialAdListener extends AdListener {
    void onAdReceive(InterstitialAdInfo adInfo);

    void onAdReady(InterstitialAdInfo adInfo);

    void onAdExpose(InterstitialAdInfo adInfo);

    void onAdClick(InterstitialAdInfo adInfo);

    void onAdClick(InterstitialAdInfo adInfo, String connectTo);

    void onAdClose(InterstitialAdInfo adInfo);
}
