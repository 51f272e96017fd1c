/*
 * Lists a manga's chapters. The reader's current chapter gets a plain button color, and the others
 * get a color state list driven by the title's selected state. A lock icon shows for locked
 * chapters, and a download icon shows only for unlocked chapters whose pages FileCacheUtil does
 * not find cached for novelId. currentChapterId and novelId are fixed by the constructor, since
 * nothing here changes them.
 */
package com.garrolin.appread.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.util.file.FileCacheUtil;

import app.state.ThemeManager;

public class MangaChapterAdapter extends BaseAdapter<Chapter, MangaChapterAdapter.ViewHolder> {
    /**
     * Compared with each item's getChapterId to choose between the current-chapter color and the
     * selector colors.
     */
    private int currentChapterId;
    /**
     * Passed with each chapter to FileCacheUtil.isChapterPagesCached for the cache checks.
     */
    private String novelId;
    // The theme when the adapter was made; rows bound later keep it.
    private final boolean isNight = ThemeManager.getInstance().isNightMode();

    public MangaChapterAdapter(@NonNull Context context, int chapterId, String novelId) {
        super(context, R.layout.read_item_chapter_manga);
        this.currentChapterId = chapterId;
        this.novelId = novelId;
    }

    @Override
    protected void convertItem(ViewHolder holder, Chapter item) {
        holder.tvTitle.setText(item.getChapterName());
        // The selected state is true for a locked or uncached chapter. An unlocked, cached chapter
        // gets false, and a locked one gets true whatever its cache state. Only non-current rows
        // use a color state list, so only they can change color with this state.
        holder.tvTitle.setSelected(!FileCacheUtil.isChapterPagesCached(item, novelId) || item.isLock());
        if (item.getChapterId() != currentChapterId) {
            holder.tvTitle.setTextColor(ContextCompat.getColorStateList(getContext(), isNight ? R.color.read_text_chapter_lock_selector_night : R.color.read_text_chapter_lock_selector_white));
        } else {
            // setTextColor with a single int color ignores view state, so the current chapter
            // looks the same whether or not it is selected.
            holder.tvTitle.setTextColor(ContextCompat.getColor(getContext(), isNight ? R.color.read_color_button_night : R.color.read_color_button_white));
        }
        holder.ivLock.setVisibility(item.isLock() ? View.VISIBLE : View.GONE);
        // Shows the icon only when the chapter is unlocked and its pages are uncached; a locked or
        // a cached chapter hides it with GONE.
        holder.ivDownload.setVisibility(item.isLock() || FileCacheUtil.isChapterPagesCached(item, novelId) ? View.GONE : View.VISIBLE);
        // This reads the theme at bind time, unlike the isNight value stored at construction, so
        // if the theme changes while this adapter lives, the icons and the title colors can follow
        // different themes.
        if (ThemeManager.getInstance().isNightMode()) {
            holder.ivLock.setImageResource(R.drawable.icon_chapter_lock_white);
            holder.ivDownload.setImageResource(R.drawable.icon_chapter_download_white);
        } else {
            holder.ivLock.setImageResource(R.drawable.icon_chapter_lock_night);
            holder.ivDownload.setImageResource(R.drawable.icon_chapter_download_night);
        }
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.iv_lock)
        ImageView ivLock;
        @BindView(R2.id.iv_download)
        ImageView ivDownload;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
