/*
 * Supplies the load-more footer for the adapter library's BaseLoadMoreView. getRootView inflates
 * user_vote_load_more, and each state getter looks up one child of it, so the layout must contain
 * all four state ids.
 */
package com.garrolin.appuser.component;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appuser.R;

import org.jetbrains.annotations.NotNull;

public class VoteLoadMoreView extends BaseLoadMoreView {
    @NotNull
    @Override
    public View getLoadComplete(@NotNull BaseViewHolder baseViewHolder) {
        // The adapter shows one of these four views at a time, according to its load state.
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
        // attachToRoot is false because the adapter, not the inflater, adds the footer to the
        // list.
        return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.user_vote_load_more, viewGroup, false);
    }
}
