/*
 * Shows NovelFrame books as rows of a load-more list, highlighting the current search keyword in
 * the book and author names. setKeyword only stores the keyword, and rows use it the next time
 * they are bound.
 */
package com.garrolin.appcommunity.ui.adapter;

import android.content.Context;
import android.text.Html;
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

import app.text.StringUtils;

public class BlogBookAdapter extends BaseAdapter<NovelFrame, BlogBookAdapter.ViewHolder> implements LoadMoreModule {

    /**
     * Null until setKeyword is called. It is passed unchanged to highlightKeyword.
     */
    private String keyword;

    public BlogBookAdapter(@NonNull Context context) {
        super(context, R.layout.community_item_blog_book);
    }

    /**
     * Loads the poster with corner radius 4. Both names go through highlightKeyword, which is
     * given the base adapter's isNight flag, and the result is rendered as HTML. The manga badge
     * shows only when isManga is true.
     */
    @Override
    protected void convertItem(ViewHolder holder, NovelFrame item) {
        ImageLoaderFactory.with(context).loadRounded(item.getImgUrl(), 4).into(holder.ivPoster);
        holder.tvName.setText(Html.fromHtml(StringUtils.highlightKeyword(item.getBookName(), keyword, new StringBuffer(), isNight).toString()));
        holder.tvDesc.setText(Html.fromHtml(StringUtils.highlightKeyword(item.getAuthorName(), keyword, new StringBuffer(), isNight).toString()));
        holder.ivManga.setVisibility(item.isManga() ? View.VISIBLE : View.GONE);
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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Rows are not refreshed here, so rows already on screen keep their old highlighting until
     * they are bound again.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
