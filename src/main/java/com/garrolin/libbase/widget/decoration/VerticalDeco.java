/*
 * Converts the dp margins to pixels once and gives every item, first and last included, the same
 * top and bottom offsets. Neighbours therefore sit top plus bottom apart: with 4 and 4, there are
 * 8 dp between items and 4 dp at each end.
 */
package com.garrolin.libbase.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Spacing for vertical lists: each item gets top and bottom margins, in dp.
 */
public class VerticalDeco extends RecyclerView.ItemDecoration {
    private final int top;
    private final int bottom;

    public VerticalDeco(int topDp, int bottomDp) {
        this.top = SizeUtils.dp2px(topDp);
        this.bottom = SizeUtils.dp2px(bottomDp);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.top = top;
        outRect.bottom = bottom;
    }
}
