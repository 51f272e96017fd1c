/*
 * Lists the books of a collection being edited, each with cover, author, manga badge and
 * recommendation text, and lets the user reorder rows by dragging a handle. The row layout is
 * picked once, from the night theme at construction time. Each bind hands the SwipeRecyclerView to
 * the holder. The holder's touch listener on the move handle then starts a drag on finger down.
 */
package com.garrolin.appcommunity.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.R2;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.util.image.ImageLoaderFactory;
import com.garrolin.libservice.server.entity.read.NovelFrame;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import app.state.ThemeManager;

public class CollectionAddAdapter extends BaseAdapter<NovelFrame, CollectionAddAdapter.ViewHolder> {
    /**
     * Kept so that convertItem can pass it to each holder, since holders are created without it.
     */
    private SwipeRecyclerView menuRecyclerView;

    public CollectionAddAdapter(@NonNull Context context, SwipeRecyclerView recyclerView) {
        super(context, ThemeManager.getInstance().isNightMode() ? R.layout.community_item_collection_new_night : R.layout.community_item_collection_new);
        menuRecyclerView = recyclerView;
    }

    @Override
    protected void convertItem(ViewHolder holder, NovelFrame item) {
        holder.tvTitle.setText(item.getBookName());
        // Concatenating an empty string turns the author value into the String that setText
        // receives.
        holder.tvDesc.setText( item.getAuthorName() + "");
        ImageLoaderFactory.with(getContext()).loadPoster(item.getImgUrl(), 4).into(holder.ivPoster);
        holder.ivManga.setVisibility(item.isManga() ? View.VISIBLE : View.GONE);
        // Set on every bind, so the handle has a list to drag in once the row has been bound.
        holder.recyclerView = menuRecyclerView;
        // Notes that are empty or null show the prompt text instead.
        holder.tvRec.setText(TextUtils.isEmpty(item.getRecomNotes()) ? "点击写下推荐语" : item.getRecomNotes());
    }

    public static class ViewHolder extends BaseViewHolder implements View.OnTouchListener {
        @BindView(R2.id.iv_delete)
        ImageView ivDelete;
        @BindView(R2.id.iv_poster)
        ImageView ivPoster;
        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.tv_desc)
        TextView tvDesc;
        @BindView(R2.id.iv_move)
        ImageView ivMove;
        @BindView(R2.id.tv_rec)
        TextView tvRec;
        @BindView(R2.id.iv_manga)
        ImageView ivManga;

        SwipeRecyclerView recyclerView;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The holder itself is the listener, so the drag is started for this row's holder.
            ivMove.setOnTouchListener(this);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only the initial press starts the drag; move and up events pass through.
            if (event.getAction()==MotionEvent.ACTION_DOWN) {
                //按下移动手柄时把该项交给列表处理
                recyclerView.startDrag(this);
            }
            // Returning false leaves the event unconsumed, so the handle's other touch handling
            // still runs.
            return false;
        }
    }
}
