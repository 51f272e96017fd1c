/*
 * Shows the books of a collection as rows with poster, title, author and a manga badge. The
 * adapter holds no state of its own. Each bind copies fields from the NovelFrame item onto the
 * holder's views. LoadMoreModule lets the list page in more items.
 */
package com.garrolin.appcommunity.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.R2;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.util.image.ImageLoaderFactory;
import com.garrolin.libservice.server.entity.read.NovelFrame;

public class CollectionBookAdapter extends BaseAdapter<NovelFrame, CollectionBookAdapter.ViewHolder>implements LoadMoreModule {

    public CollectionBookAdapter(@NonNull Context context) {
        super(context, R.layout.community_item_collection_book);
    }

    @Override
    protected void convertItem(ViewHolder holder, NovelFrame item) {
        holder.tvName.setText(item.getBookName());
        holder.tvDesc.setText(item.getAuthorName());
        ImageLoaderFactory.with(getContext()).loadPoster(item.getImgUrl(), 4).into(holder.ivPoster);
        // GONE rather than INVISIBLE, so rows that are not manga keep no space for the badge.
        // Setting it on every bind clears a badge that a recycled row may still carry.
        holder.ivManga.setVisibility(item.isManga()?View.VISIBLE:View.GONE);
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_poster)
        ImageView ivPoster;
        @BindView(R2.id.iv_manga)
        ImageView ivManga;
        @BindView(R2.id.tv_name)
        TextView tvName;
        @BindView(R2.id.tv_desc)
        TextView tvDesc;
        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
