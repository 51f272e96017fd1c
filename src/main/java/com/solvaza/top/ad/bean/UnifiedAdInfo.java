/*
 * Exposes an ad's texts, image urls and layout type so the app can draw it itself. bindAdToView
 * then ties the ad to the app's UnifiedADContainer and to the views that should react to clicks.
 */
package com.solvaza.top.ad.bean;

import android.content.Context;
import android.view.View;

import com.solvaza.top.UnifiedADContainer;

import java.util.List;

/**
 * A loaded self-rendered ad: its texts and images, bound by the app to its own views.
 */
public interface UnifiedAdInfo extends AdInfo {
    String getTitle();

    String getDesc();

    String getImgUrl();

    String getIconUrl();

    List<String> getImgList();

    UnifiedAdPatternType getAdPatternType();

    void bindAdToView(Context context, UnifiedADContainer container, List<View> clickViewList);

    void bindAdToView(Context context, UnifiedADContainer container, List<View> clickViewList, List<View> logoClickViewList);
}
