/*
 * Supplies the load-more footer for a list built on the BRVAH adapter library. getRootView
 * inflates the read_view_load_more layout. The four state getters return that layout's child views
 * by id, one each for loading, failed, end and complete, and the adapter switches between them.
 * Each looked-up id is expected to exist in that layout.
 */
package com.garrolin.appread.component;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appread.R;

import org.jetbrains.annotations.NotNull;

public class ReadLoadMoreView extends BaseLoadMoreView {

    @NotNull
    @Override
    public View getLoadComplete(@NotNull BaseViewHolder baseViewHolder) {
        return baseViewHolder.findView(R.id.load_more_load_complete_view);
    }

    @NotNull
    @Override
    public View getLoadEndView(@NotNull BaseViewHolder baseViewHolder) {
        return baseViewHolder.findView(R.id.load_more_load_end_view);
    }

    @NotNull
    @Override
    public View getLoadFailView(@NotNull BaseViewHolder baseViewHolder) {
        return baseViewHolder.findView(R.id.load_more_load_fail_view);
    }

    @NotNull
    @Override
    public View getLoadingView(@NotNull BaseViewHolder baseViewHolder) {
        return baseViewHolder.findView(R.id.load_more_loading_view);
    }

    @NotNull
    @Override
    public View getRootView(@NotNull ViewGroup viewGroup) {
        // attachToRoot is false: the parent only supplies layout params, and attaching the footer
        // is left to the caller.
        return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.read_view_load_more, viewGroup, false);
    }
}
