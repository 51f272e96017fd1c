/*
 * Leaves the scaling to ScaleTransitionPagerTitleView and adds only the typeface switch after each
 * super call, so selection shows in both size and weight.
 */
package com.garrolin.libservice.component.common;

import android.content.Context;
import android.graphics.Typeface;

import com.garrolin.libservice.component.magic.ScaleTransitionPagerTitleView;

/**
 * Tab title that is full size and bold when selected, scaled down and regular when not.
 */
public class ScaleBoldPagerTitleView extends ScaleTransitionPagerTitleView {

    public ScaleBoldPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTypeface(Typeface.DEFAULT);
    }
}
