/*
 * Gives shelf items three-column horizontal offsets starting at position 0. The outer edges get
 * edgeOffset, items between columns get gapOffset, and each item's left plus right equals
 * columnSpan.
 */
package com.garrolin.appuser.ui.adapter.deco;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * @ClassName ShellDecoration
 * @Description 把控书架item间距
 */
public class ShellDecoration extends RecyclerView.ItemDecoration {

    private int edgeOffset = SizeUtils.dp2px(7);
    /**
     * Keep 3 × columnSpan equal to 2 × edgeOffset + 2 × gapOffset, or the columns will differ in
     * width.
     */
    private int columnSpan = SizeUtils.dp2px(34) / 3;// 左右G*2 + offset offset*2 = 1/3 总宽
    private int gapOffset = SizeUtils.dp2px(10);

    public ShellDecoration() {
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // A view not yet bound to a position gives -1 here, so it falls through every branch with
        // zero offsets.
        int mod = position % 3;
        int left = 0;
        int right = 0;
        // With 21, 34 and 30 px, the columns get 21/13, 17/17 and 13/21 (left/right), so adjacent
        // items are 13+17 = 30 apart.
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
