/*
 * Converts the dp margins to pixels once and gives every item, first and last included, the same
 * left and right offsets. Neighbours therefore sit left plus right apart: with 8 and 8, there are
 * 16 dp between items and 8 dp at each end.
 */
package com.garrolin.libbase.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Spacing for horizontal lists: each item gets left and right margins, in dp.
 */
public class HorizontalDeco extends RecyclerView.ItemDecoration {
    private final int left;
    private final int right;

    public HorizontalDeco(int leftDp, int rightDp) {
        this.left = SizeUtils.dp2px(leftDp);
        this.right = SizeUtils.dp2px(rightDp);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = left;
        outRect.right = right;
    }
}
