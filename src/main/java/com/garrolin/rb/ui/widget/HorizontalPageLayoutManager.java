package com.garrolin.rb.ui.widget;

import androidx.recyclerview.widget.GridLayoutManager;

import com.garrolin.rb.jd_core.common.BaseApplication;

/**
 * Lays items out in one horizontal grid of {@code rows} rows that scrolls sideways; {@code columns}
 * is not used, so the items are not split into pages of rows x columns.
 */
public class HorizontalPageLayoutManager extends GridLayoutManager {

    public HorizontalPageLayoutManager(int rows, int columns) {
        super(BaseApplication.getContext(), rows, GridLayoutManager.HORIZONTAL, false);
    }
}
