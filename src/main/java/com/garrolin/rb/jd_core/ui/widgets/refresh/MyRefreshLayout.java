/*
 * A SmartRefreshLayout with pull-up loading more turned off, whichever constructor builds it.
 */
package com.garrolin.rb.jd_core.ui.widgets.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** The rb pull-to-refresh layout: SmartRefreshLayout with loading more switched off. */
public class MyRefreshLayout extends SmartRefreshLayout {

    public MyRefreshLayout(Context context) {
        // Delegates to the two-argument constructor, the one that inflation from XML uses, so load
        // more is off on both paths.
        this(context, null);
    }

    public MyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEnableLoadMore(false);
    }
}
