/*
 * Lets SimplePagerTitleView set the selected or normal colour first, then switches the typeface.
 * Colour and weight therefore change together whenever MagicIndicator selects or deselects the
 * tab.
 */
package com.garrolin.libservice.component.common;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Tab title in the selected colour and bold when selected, in the normal colour and regular when not.
 */
public class BoldTransitionPagerTitleView extends SimplePagerTitleView {

    public BoldTransitionPagerTitleView(Context context) {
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
