/*
 * Gives the three-column photo grid its spacing. Position 0, the header, gets only vertical
 * offsets, and each later item's column is (position - 1) % 3. The left and right offsets in every
 * column add up to itemWidth, so all three cells shrink equally. Neighbouring offsets also meet to
 * form a gapSpacing gap between cells, with edgeSpacing at both screen edges.
 */
package com.garrolin.appcommunity.ui.adapter.deco;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

public class PhotoDecoration extends RecyclerView.ItemDecoration {
    private int edgeSpacing = SizeUtils.dp2px(16);
    /**
     * The 42dp total horizontal spacing, also used by UploadAdapter's itemSize, split into one
     * share per column.
     */
    private int itemWidth = SizeUtils.dp2px(42) / 3;
    private int gapSpacing = SizeUtils.dp2px(5);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int top, left, right, bottom;
        // 2.5dp above and below each item makes 5dp between rows, the same as the column gap.
        top = SizeUtils.dp2px(2.5f);
        bottom = SizeUtils.dp2px(2.5f);
        left = 0;
        right = 0;
        int position = parent.getChildAdapterPosition(view);
        // position 0 is the header; the rest are laid out in three columns
        if (position != 0) {
            // Trace at density 1 (edge 16, share 14, gap 5). Column 0 gets left 16, right -2.
            // Column 1 gets left 7, right 7. Column 2 gets left -2, right 16. Adjacent offsets sum
            // to 5, and each column sums to 14.
            int index = (position - 1) % 3;
            if (index == 0) {
                left = edgeSpacing;
                right = itemWidth - left;
            } else if (index == 1) {
                left = gapSpacing - (itemWidth - edgeSpacing);
                right = itemWidth - left;
            } else if (index == 2) {
                right = edgeSpacing;
                left = gapSpacing - (itemWidth - (gapSpacing - (itemWidth - right)));
            }
        }
        outRect.set(left, top, right, bottom);
    }
}
