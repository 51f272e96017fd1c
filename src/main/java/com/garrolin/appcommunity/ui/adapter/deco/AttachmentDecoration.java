/*
 * Sets each item's margins in a horizontal list: only adapter position 0 gets the leading inset.
 */
package com.garrolin.appcommunity.ui.adapter.deco;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Spaces the picked tags in a horizontal row: 16dp before the first, 8dp after each.
 */
public class AttachmentDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Every item gets the trailing inset, the last one included; dp values become pixels for
        // the screen density.
        outRect.set(parent.getChildAdapterPosition(view) == 0 ? SizeUtils.dp2px(16) : 0, 0, SizeUtils.dp2px(8), 0);
    }
}
