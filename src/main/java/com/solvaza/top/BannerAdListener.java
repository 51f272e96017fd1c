/*
 * Callbacks a banner slot gets for each ad, from receipt through exposure and clicks to close. A
 * load failure arrives through onAdFailed.
 */
package com.solvaza.top;

import com.solvaza.top.ad.AdListener;
import com.solvaza.top.ad.bean.AdInfo;

public interface BannerAdListener extends AdListener {
    void onAdReceive(AdInfo adInfo);

    void onAdExpose(AdInfo adInfo);

    void onAdClick(AdInfo adInfo);

    /** connectTo: the ad's in-app link, null for a web page. */
    void onAdClick(AdInfo adInfo, String connectTo);

    void onAdClose(AdInfo adInfo);
}
