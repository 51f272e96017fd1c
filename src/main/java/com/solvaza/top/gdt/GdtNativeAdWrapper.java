/*
 * Wraps one NativeExpressADView with the position id it came from. render moves the view into the
 * given parent and renders it. release destroys the view and drops it, after which isReleased is
 * true and render does nothing.
 */
package com.solvaza.top.gdt;

import android.view.ViewGroup;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.solvaza.top.AdPlatforms;
import com.solvaza.top.ad.bean.NativeAdInfo;

/**
 * One GDT native ad view as the app's native ad.
 */
class GdtNativeAdWrapper implements NativeAdInfo {
    private NativeExpressADView adView;
    private final String posId;

    GdtNativeAdWrapper(NativeExpressADView adView, String posId) {
        this.adView = adView;
        this.posId = posId;
    }

    @Override
    public void render(ViewGroup parentView) {
        if (adView == null || parentView == null) return;
        // A view can have only one parent, and addView throws if it already has one, so any old
        // parent gives the view up first.
        if (adView.getParent() instanceof ViewGroup) ((ViewGroup) adView.getParent()).removeView(adView);
        parentView.addView(adView);
        adView.render();
    }

    @Override
    public String getPlatform() {
        return AdPlatforms.gdt.name();
    }

    @Override
    public int getPlatformIcon() {
        return 0;
    }

    @Override
    public String getPlatformPosId() {
        return posId;
    }

    @Override
    public boolean isReleased() {
        return adView == null;
    }

    void release() {
        if (adView != null) adView.destroy();
        adView = null;
    }
}
