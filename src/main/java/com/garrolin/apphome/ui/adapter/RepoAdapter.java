package com.garrolin.apphome.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.util.image.ImageLoaderFactory;
import com.garrolin.libservice.server.entity.read.NovelFrame;

import app.text.StringUtils;

import org.jetbrains.annotations.NotNull;

/**
 * 书库
 *
 */
public class RepoAdapter extends BaseAdapter<NovelFrame, RepoAdapter.ViewHolder> implements LoadMoreModule {

    public RepoAdapter(@NonNull Context context) {
        super(context, R.layout.home_item_novel);
    }

    /**
     * Same binding as MoreAdapter but for NovelFrame items, titled by book name. Rows are
     * recycled, so every view that varies per item is reset here.
     */
    @Override
    protected void convert(ViewHolder holder, NovelFrame item) {
        holder.tvTitle.setText(item.getBookName());
        holder.tvDesc.setText(item.getNotes());
        ImageLoaderFactory.with(getContext()).loadPoster(item.getImgUrl(), 8).into(holder.ivPoster);
        if (item.isManga()) {
            holder.tvInfo.setText(" · " + item.getFirstClassifyName() + " · " + item.getChapterCount() + "话");
        } else {
            holder.tvInfo.setText(" · " + item.getSecondClassifyName() + " · " + StringUtils.formatCountWithUnit(item.getWordCount()));
        }
        holder.tvAuthor.setText(item.getAuthorName());
        // Hide the tag before the checks. Otherwise a recycled row could keep a previous item's
        // tag.
        holder.tvTag.setVisibility(View.GONE);
        // The flags can overlap, and later blocks overwrite earlier ones. The effective priority
        // is free, then limited-free, member, full discount and limited discount. Keep the order
        // when adding tags.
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
    }

    /**
     * Fields are injected by ButterKnife, so their names must match the generated
     * RepoAdapter$ViewHolder_ViewBinding.
     */
    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_poster)
        ImageView ivPoster;
        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.tv_desc)
        TextView tvDesc;
        @BindView(R2.id.tv_info)
        TextView tvInfo;
        @BindView(R2.id.tv_author)
        TextView tvAuthor;
        @BindView(R2.id.tv_tag)
        TextView tvTag;
        public ViewHolder(@NotNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
