/*
 * render puts the ad into the parent view the caller passes in.
 */
package com.solvaza.top.ad.bean;

import android.view.ViewGroup;

/**
 * A loaded native ad, rendered into a container given by the app.
 */
public interface NativeAdInfo extends AdInfo {
    void render(ViewGroup parentView);
}
