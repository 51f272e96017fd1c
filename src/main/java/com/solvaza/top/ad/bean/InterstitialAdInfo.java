/*
 * hasExpired and hasShown let a caller check the ad's state before calling showInterstitial.
 */
package com.solvaza.top.ad.bean;

import android.app.Activity;

/**
 * A loaded interstitial ad, shown once over an activity.
 */
public interface InterstitialAdInfo extends AdInfo {
    boolean hasExpired();

    boolean hasShown();

    void showInterstitial(Activity activity);
}
