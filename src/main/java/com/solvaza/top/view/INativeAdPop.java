/*
 * Gives the ad either as a view placed in a parent or as a pop-up view.
 */
package com.solvaza.top.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * A native ad that can also stand as a pop-up.
 */
public interface INativeAdPop {
    View getNativeExpressAdView(ViewGroup parentView);

    View getNativePopView();
}
