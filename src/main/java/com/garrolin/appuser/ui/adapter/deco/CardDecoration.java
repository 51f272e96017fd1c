/*
 * Gives grid cells offsets so the outer edges and the gaps between columns all equal gap. Each
 * column takes a share of the gap on its left and right, and the shares of neighbouring columns
 * add up to one whole gap.
 */
package com.garrolin.appuser.ui.adapter.deco;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Even spacing for the 2-column grid of profile cards (FrameDecoration: any column count): the same edge gap at both sides and between columns.
 */
public class CardDecoration extends RecyclerView.ItemDecoration {
    private final int gap = SizeUtils.dp2px(12);
    private final int columns;

    public CardDecoration() {
        this(2);
    }

    CardDecoration(int columns) {
        this.columns = columns;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        int column = position % columns;
        // With 2 columns and a 36 px gap, column 0 gets 36 left and 18 right, and column 1 gets 18
        // left and 36 right, so the middle gap is 18 + 18 = 36. Only the first row gets a top gap;
        // every row gets a bottom one.
        outRect.set(gap - column * gap / columns, position < columns ? gap : 0, (column + 1) * gap / columns, gap);
    }
}
