package com.garrolin.appuser.ui.adapter.deco;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Even spacing for the 3-column grid of avatar frames: the same edge gap at both sides and between columns.
 */
public class FrameDecoration extends RecyclerView.ItemDecoration {
    private final int gap = SizeUtils.dp2px(12);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        int column = position % 3;
        outRect.set(gap - column * gap / 3, position < 3 ? gap : 0, (column + 1) * gap / 3, gap);
    }
}
