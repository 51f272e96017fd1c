/*
 * Tab title for a MagicIndicator navigator that scales both axes between minScale and full size.
 * It snaps on select and deselect, and interpolates linearly while the pager scrolls between tabs.
 */
package com.garrolin.libservice.component.magic;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Tab title that is full size when selected and shrinks to the minimum scale when not.
 */
public class ScaleTransitionPagerTitleView extends SimplePagerTitleView {
    private float minScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setScale(1f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setScale(minScale);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // Shrinks from 1 toward minScale as leavePercent goes from 0 to 1; with minScale 0.75 and
        // leavePercent 0.5 the scale is 1 - 0.25 × 0.5 = 0.875.
        setScale(1f + (minScale - 1f) * leavePercent);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // Mirrors onLeave by growing from minScale to 1, so halfway in with 0.75 it also gives
        // 0.875.
        setScale(minScale + (1f - minScale) * enterPercent);
    }

    protected void setScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }

    public float getMinScale() {
        return minScale;
    }

    /**
     * Takes effect at the next select or scroll callback; the current scale is not redrawn.
     */
    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }
}
