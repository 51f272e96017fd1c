/*
 * Binds two kinds of search result into home_item_search rows. Collection items show a frame with
 * up to three cover images. Book items show a poster, notes and a promotion tag. setKeyword stores
 * the search word, and convertItem highlights it in the text fields through
 * StringUtils.highlightKeyword, whose output is turned into styled text with Html.fromHtml. The
 * isNight flag selects day or night drawables and is passed to the highlighter.
 */
package com.garrolin.apphome.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.apphome.server.entity.NovelSearch;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.util.image.ImageLoaderFactory;

import app.text.StringUtils;

import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SearchAdapter extends BaseAdapter<NovelSearch, SearchAdapter.ViewHolder> implements LoadMoreModule {
    /**
     * Word to highlight, null until setKeyword is called.
     */
    private String keyword;

    public SearchAdapter(@NonNull Context context) {
        super(context, R.layout.home_item_search);
    }

    @Override
    protected void convertItem(SearchAdapter.ViewHolder holder, NovelSearch item) {
        // All three cover slots are hidden first, so a reused row cannot keep covers from an
        // earlier collection that had more images.
        holder.iv1.setVisibility(View.GONE);
        holder.iv2.setVisibility(View.GONE);
        holder.iv3.setVisibility(View.GONE);
        // The frame background is set for every row, including book rows where the frame is
        // hidden.
        holder.rlFrame.setBackgroundResource(isNight ? R.drawable.bg_f3_8_night : R.drawable.bg_f3_8);
        if (item.isCollection()) {
            holder.rlFrame.setVisibility(View.VISIBLE);
            holder.rlPoster.setVisibility(View.GONE);
            // The highlighted string is parsed as HTML, so markup it carries becomes text styling
            // in the title.
            holder.tvTitle.setText(Html.fromHtml(StringUtils.highlightKeyword(item.getListName(), keyword, new StringBuffer(), isNight).toString()));
            // Uses getChapterCount as the count before 收藏, e.g. 12 and 5 give "12收藏 · 5本".
            holder.tvInfo.setText(item.getChapterCount() + "收藏 · " + item.getBookCount() + "本");
            holder.tvDesc.setVisibility(View.GONE);
            // The author text is emptied rather than hidden, so it stays laid out but shows
            // nothing.
            holder.tvAuthor.setText("");
            List<String> images = null;
            // images stays null when getImgUrls is null or empty. Otherwise it is split on commas,
            // e.g. "a,b" fills two entries and shows iv1 and iv2 only. Entries after the third are
            // never shown.
            if (!TextUtils.isEmpty(item.getImgUrls())) {
                images = Arrays.asList(item.getImgUrls().split(","));
            }
            if (images != null && images.size() > 0) {
                holder.iv1.setVisibility(View.VISIBLE);
                ImageLoaderFactory.with(getContext()).loadCover(images.get(0), 8).into(holder.iv1);
            }
            if (images != null && images.size() > 1) {
                holder.iv2.setVisibility(View.VISIBLE);
                ImageLoaderFactory.with(getContext()).loadCover(images.get(1), 8).into(holder.iv2);
            }
            if (images != null && images.size() > 2) {
                holder.iv3.setVisibility(View.VISIBLE);
                ImageLoaderFactory.with(getContext()).loadCover(images.get(2), 8).into(holder.iv3);
            }
        } else {
            // Book rows flip the visibility of the poster and the frame, the reverse of the
            // collection branch. Both must be set because either may be left over from the row's
            // previous item.
            holder.rlPoster.setVisibility(View.VISIBLE);
            holder.rlFrame.setVisibility(View.GONE);
            ImageLoaderFactory.with(context).loadPoster(item.getImgUrl(), 6).into(holder.ivPoster);
            holder.tvDesc.setVisibility(View.VISIBLE);
            // All spaces are removed from the notes before highlighting, and tvDesc is made
            // visible again after a collection row may have hidden it.
            holder.tvDesc.setText(Html.fromHtml(StringUtils.highlightKeyword(StringUtils.removeAllSpaces(item.getNotes()), keyword, new StringBuffer(), isNight).toString()));
            holder.tvTitle.setText(Html.fromHtml(StringUtils.highlightKeyword(item.getBookName(), keyword, new StringBuffer(), isNight).toString()));
            if (item.isManga()) {
                // TextUtils.concat puts a plain space in front of the styled info text while
                // keeping its spans. The info line is highlighted too, so a keyword inside the
                // classify name is marked.
                holder.tvInfo.setText(TextUtils.concat(" ", Html.fromHtml(StringUtils.highlightKeyword(" · " + item.getFirstClassifyName() + " · " + item.getChapterCount() + "话", keyword, new StringBuffer(), isNight).toString())));
            } else {
                holder.tvInfo.setText(TextUtils.concat(" ", Html.fromHtml(StringUtils.highlightKeyword(" · " + item.getSecondClassifyName() + " · " + StringUtils.formatCountWithUnit(item.getWordCount()), keyword, new StringBuffer(), isNight).toString())));
            }
            holder.tvAuthor.setText(Html.fromHtml(StringUtils.highlightKeyword(item.getAuthorName(), keyword, new StringBuffer(), isNight).toString()));
            // The tag is reset before the checks. Each later true flag overwrites the earlier
            // ones, so the last match in order decides the tag, e.g. an item both member and free
            // shows 免费. These rows use the _mid drawables.
            holder.tvTag.setVisibility(View.GONE);
            if (item.isLimitDiscount()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setBackgroundResource(R.drawable.bg_limit_discount_mid);
                holder.tvTag.setText(item.getDiscountInt() + " 折");
            }
            if (item.isFullDiscount()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setText("全本" + item.getFullDiscountString() + "折");
                holder.tvTag.setBackgroundResource(R.drawable.bg_full_discount_mid);
            }
            if (item.isMember()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setBackgroundResource(R.drawable.bg_tag_member_mid);
                holder.tvTag.setText("畅读");
            }
            if (item.isLimitFree()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setBackgroundResource(R.drawable.bg_limit_free_mid);
                holder.tvTag.setText("限免");
            }
            if (item.isFree()) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setBackgroundResource(R.drawable.bg_limit_free_mid);
                holder.tvTag.setText("免费");
            }
        }
    }

    /**
     * setKeyword only stores the word and triggers no refresh. Rows already on screen keep their
     * old highlighting until they are bound again.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Holds the poster and frame containers, the three cover slots and the text views. The
     * constructor fills them through ButterKnife.bind.
     */
    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_poster)
        ImageView ivPoster;
        @BindView(R2.id.rl_poster)
        RelativeLayout rlPoster;
        @BindView(R2.id.iv_1)
        ImageView iv1;
        @BindView(R2.id.iv_2)
        ImageView iv2;
        @BindView(R2.id.iv_3)
        ImageView iv3;
        @BindView(R2.id.rl_frame)
        RelativeLayout rlFrame;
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
