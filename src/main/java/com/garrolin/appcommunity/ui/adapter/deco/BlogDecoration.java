/*
 * Adds the same bottom gap under every child of a vertical list, including any header and the last
 * card, since the offset ignores position.
 */
package com.garrolin.appcommunity.ui.adapter.deco;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Separates the cards of a post or book list feed with an 8dp gap below each one.
 */
public class BlogDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, SizeUtils.dp2px(8));
    }
}
