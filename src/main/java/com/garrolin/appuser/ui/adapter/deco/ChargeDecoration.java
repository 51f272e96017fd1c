/*
 * Sets horizontal offsets for a three-column recycler grid. Each outer edge gets edgeOffset,
 * neighbouring items sit gapOffset apart, and every column gives up the same total width, so all
 * columns stay equal. Vertical offsets are always zero.
 */
package com.garrolin.appuser.ui.adapter.deco;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * @ClassName ChargeDecoration
 * @Description 把控充值item间距
 */
public class ChargeDecoration extends RecyclerView.ItemDecoration {

    private int edgeOffset = SizeUtils.dp2px(12);
    /**
     * This is the left-plus-right total for one item. Three of them must equal two edges plus two
     * gaps: 12+12+12+12 = 48dp, split three ways. The integer division drops any remainder.
     */
    private int columnSpan = SizeUtils.dp2px(48) / 3;
    private int gapOffset = SizeUtils.dp2px(12);

    public ChargeDecoration() {
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // Column index within the row. A view with no adapter position returns -1, and -1 % 3 is
        // -1, which matches no branch, so it keeps zero offsets.
        int mod = position % 3;
        int left = 0;
        int right = 0;
        // Worked example with 12, 16 and 12 px: column 0 gets 12 left and 4 right, column 1 gets 8
        // and 8, column 2 gets 4 and 12. Both inner gaps are then 4+8 = 8+4 = 12.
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
        outRect.set(left, 0, right, 0);
    }
}
