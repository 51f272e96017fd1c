/*
 * Callbacks of a self-rendered slot: receipt, exposure, click and jump, each with the
 * UnifiedAdInfo concerned.
 */
package com.solvaza.top;

import com.solvaza.top.ad.AdListener;
import com.solvaza.top.ad.bean.UnifiedAdInfo;

public interface UnifiedAdListener extends AdListener {
    void onAdReceive(UnifiedAdInfo adInfo);

    void onAdExpose(UnifiedAdInfo adInfo);

    void onAdClick(UnifiedAdInfo adInfo);

    void onJump(UnifiedAdInfo adInfo, String connectTo);
}
