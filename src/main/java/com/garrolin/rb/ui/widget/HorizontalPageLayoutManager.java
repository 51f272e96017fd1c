/*
 * A horizontal GridLayoutManager whose span count is rows, so each column holds rows cells before
 * items move right. It is built from the application context.
 */
package com.garrolin.rb.ui.widget;

import androidx.recyclerview.widget.GridLayoutManager;

import com.garrolin.rb.jd_core.common.BaseApplication;

/** Lays items out in pages of rows x columns, the pages side by side. */
public class HorizontalPageLayoutManager extends GridLayoutManager {

    public HorizontalPageLayoutManager(int rows, int columns) {
        super(BaseApplication.getContext(), rows, GridLayoutManager.HORIZONTAL, false);
    }
}
