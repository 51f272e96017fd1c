/*
 * Renders one row per NovelFrame in an author's works list: title, notes, an info line, a poster
 * and at most one price or access tag. convertItem fills every view on each bind, resetting the
 * tag and manga icon so recycled rows keep nothing from earlier items. Implementing LoadMoreModule
 * lets the base adapter from the BaseRecyclerViewAdapterHelper library attach paging on scroll.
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
import com.garrolin.libbase.widget.MyImageView;
import com.garrolin.libservice.server.entity.read.NovelFrame;

import app.text.StringUtils;

public class WorksAdapter extends BaseAdapter<NovelFrame, WorksAdapter.ViewHolder> implements LoadMoreModule {

    public WorksAdapter(@NonNull Context context) {
        super(context, R.layout.community_item_author_work);
    }

    @Override
    protected void convertItem(ViewHolder holder, NovelFrame item) {
        holder.tvBook.setText(item.getBookName());
        holder.tvDesc.setText(item.getNotes());
        // Manga rows show the first-level category with a chapter count and the 话 suffix. Other
        // rows show the second-level category with a word count and the 字 suffix.
        if (item.isManga()) {
            holder.tvInfo.setText(item.getFirstClassifyName() + " · " + StringUtils.formatCount(item.getChapterCount()) + "话");
        } else {
            holder.tvInfo.setText(item.getSecondClassifyName() + " · " + StringUtils.formatCount(item.getWordCount()) + "字");
        }
        ImageLoaderFactory.with(context).loadImageWithNightPlaceholder(item.getImgUrl(), 8).into(holder.ivPoster);
        // Hidden by default so a recycled row drops a previous item's tag when this item matches
        // no branch below.
        holder.tvTag.setVisibility(View.GONE);
        // The checks run in sequence and each match overwrites text and background, so the last
        // true one wins. Precedence is free, then limit free, member, full discount and limit
        // discount. An item that is both member and limit free shows 限免.
        if (item.isLimitDiscount()) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setBackgroundResource(R.drawable.bg_limit_discount);
            holder.tvTag.setText(item.getDiscountInt() + " 折");
        }
        if (item.isFullDiscount()) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText("全本" + item.getFullDiscountString() + "折");
            holder.tvTag.setBackgroundResource(R.drawable.bg_full_discount);
        }
        if (item.isMember()) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setBackgroundResource(R.drawable.bg_tag_member);
            holder.tvTag.setText("畅读");
        }
        if (item.isLimitFree()) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setBackgroundResource(R.drawable.bg_limit_free);
            holder.tvTag.setText("限免");
        }
        if (item.isFree()) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText("免费");
            holder.tvTag.setBackgroundResource(R.drawable.bg_limit_free);
        }
        // Visibility is set on both branches, so recycling cannot leave a stale manga icon.
        holder.ivManga.setVisibility(item.isManga() ? View.VISIBLE : View.GONE);
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_poster)
        MyImageView ivPoster;
        @BindView(R2.id.tv_book)
        TextView tvBook;
        @BindView(R2.id.tv_desc)
        TextView tvDesc;
        @BindView(R2.id.tv_info)
        TextView tvInfo;
        @BindView(R2.id.tv_tag)
        TextView tvTag;
        @BindView(R2.id.iv_manga)
        ImageView ivManga;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
