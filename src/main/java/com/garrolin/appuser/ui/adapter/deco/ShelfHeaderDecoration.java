/*
 * Applies the same three-column edge-and-gap offsets as the shelf grid, but treats adapter
 * position 0 as a header. The header gets no side offsets, and column counting starts at position
 * 1. Only left and right are set.
 */
package com.garrolin.appuser.ui.adapter.deco;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * @ClassName ShelfHeaderDecoration
 * @Description 把控书架item间距，首项为头部不留间距
 */
public class ShelfHeaderDecoration extends RecyclerView.ItemDecoration {

    private int edgeOffset = SizeUtils.dp2px(7);
    /**
     * Three spans cover two edges plus two gaps (7+7+10+10 = 34dp), so each column loses the same
     * width.
     */
    private int columnSpan = SizeUtils.dp2px(34) / 3;// 左右G*2 + offset offset*2 = 1/3 总宽
    private int gapOffset = SizeUtils.dp2px(10);

    public ShelfHeaderDecoration() {
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        int left = 0;
        int right = 0;
        // Position 0 keeps 0/0 so the header spans edge to edge. A view without a position (-1)
        // gives (-2) % 3 = -2, which also matches no branch.
        if (position != 0) {
            // Shifts by one so the item after the header starts column 0. For example, position 4
            // gives mod 0 and takes the left edge.
            int mod = (position - 1) % 3;
            // Worked example with 21, 34 and 30 px: the first column gets 21 left and 13 right,
            // the middle gets 17 and 17, and the last gets 13 and 21. Each inner gap sums to 30.
            if (mod == 0) {
                left = edgeOffset;
                right = columnSpan - left;
            } else if (mod == 1) {
                right = columnSpan - (gapOffset - (columnSpan - edgeOffset));
                left = gapOffset - (columnSpan - edgeOffset);
            } else if (mod == 2) {
                right = edgeOffset;
                left = gapOffset - (columnSpan - (gapOffset - (columnSpan - right)));
            }
        }


        outRect.set(left, 0, right, 0);
    }
}
