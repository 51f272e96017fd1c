/*
 * Spaces the items of a four-column RecyclerView horizontally. Each item's column is its adapter
 * position modulo 4, and the column chooses its left and right offsets. The outer columns get
 * startGap at the screen edge. The offsets are chained so that one column's right offset plus the
 * next column's left offset equals rowSpacing.
 */
package com.garrolin.appread.ui.adapter.deco;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

/**
 * 四列列表项的左右间隔
 *
 */

public class SpeakerDecoration extends RecyclerView.ItemDecoration {
    private int startGap = SizeUtils.dp2px(22);// 两边最小间隔
    /**
     * Both spacings are computed once from the screen width when the decoration is created and use
     * integer division.
     */
    private int columnSpacing = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(296)) / 4;
    private int rowSpacing = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(296) - SizeUtils.dp2px(44)) / 3;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // A view with no adapter position gives -1 here, matches no branch and gets zero offsets.
        int spanIndex = parent.getChildAdapterPosition(view) % 4;
        int outLeft = 0, outRight = 0;
        if (spanIndex == 0) {
            outLeft = startGap;
            outRight = columnSpacing - outLeft;
        } else if (spanIndex == 1) {
            // Example at density 1 on a 360 px wide screen: startGap 22, columnSpacing 16,
            // rowSpacing 6. Column 0 gets 22 and -6, column 1 gets 12 and 4, column 2 gets 2 and
            // 14, and column 3 gets -8 and 22. Each neighbouring pair, -6+12, 4+2 and 14-8, sums
            // to 6.
            outLeft = rowSpacing - (columnSpacing - startGap);
            outRight = columnSpacing - (rowSpacing - (columnSpacing - startGap));
        } else if (spanIndex == 2) {
            outLeft = rowSpacing - (columnSpacing - (rowSpacing - (columnSpacing - startGap)));
            outRight = rowSpacing - (columnSpacing - startGap);
            outRight = columnSpacing - (rowSpacing - (columnSpacing - outRight));
        } else if (spanIndex == 3) {
            outLeft = rowSpacing - (columnSpacing - (rowSpacing - (columnSpacing - (rowSpacing - (columnSpacing - startGap)))));
            outRight = startGap;
        }
        outRect.set(outLeft, 0, outRight, 0);
    }
}
