/*
 * Fills each read-history row with a poster, a manga badge, the book's name and author, the
 * last-read chapter and an action button. The button's label, background and text colour depend on
 * whether the book is on the shelf. The adapter passes its item layout to BaseAdapter. Each row's
 * views come from ViewHolder, which binds its annotated fields when it is built. Night mode is
 * read only once, in the constructor.
 */
package com.garrolin.appuser.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.appuser.server.entity.ReadHistory;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.util.image.ImageLoaderFactory;

import app.state.ThemeManager;

import org.jetbrains.annotations.NotNull;

public class ReadRecordAdapter extends BaseAdapter<ReadHistory, ReadRecordAdapter.ViewHolder> implements LoadMoreModule {

    /**
     * Cached at construction, so a theme change after that does not affect colours until a new
     * adapter is built.
     */
    private boolean nightMode;

    public ReadRecordAdapter(@NonNull Context context) {
        super(context, R.layout.user_read_record);
        nightMode = ThemeManager.getInstance().isNightMode();
    }

    @Override
    protected void convertItem(ViewHolder holder, ReadHistory readHistory) {
        // Loads the poster with a corner radius of 6 into the holder's image view.
        ImageLoaderFactory.with(getContext()).loadRounded(readHistory.getImgUrl(), 6).into(holder.ivPoster);
        // GONE rather than INVISIBLE, so the badge takes no space for entries that are not manga.
        holder.ivManga.setVisibility(readHistory.isManga() ? View.VISIBLE : View.GONE);
        holder.tvName.setText(readHistory.getBookName());
        holder.tvAuthor.setText(readHistory.getAuthorName());
        holder.tvDesc.setText(readHistory.getReadChapterName());
        // The shelf flag picks one of two labels, and the next two lines pick the background and
        // text colour from the same flag.
        holder.tvOption.setText(readHistory.isShelf() ? "继续阅读" : "加入书架");
        holder.tvOption.setBackgroundResource(readHistory.isShelf() ? R.drawable.bg_style_gradient_14 : R.drawable.bg_style_stroke_14);
        // The outer choice is the shelf flag and the inner one is night mode. For example, shelf
        // in night mode gives text_white_night, and off-shelf in day mode gives text_style.
        holder.tvOption.setTextColor(ContextCompat.getColor(getContext(), readHistory.isShelf() ? nightMode ? R.color.text_white_night : R.color.color_white :
                nightMode ? R.color.text_style_night : R.color.text_style));
    }

    public static class ViewHolder extends BaseViewHolder {

        /**
         * Annotations take R2 ids, while the binding class looks the same views up through R ids.
         */
        @BindView(R2.id.iv_poster)
        ImageView ivPoster;

        @BindView(R2.id.iv_manga)
        ImageView ivManga;

        @BindView(R2.id.tv_name)
        TextView tvName;

        @BindView(R2.id.tv_author)
        TextView tvAuthor;

        @BindView(R2.id.tv_desc)
        TextView tvDesc;

        @BindView(R2.id.tv_option)
        TextView tvOption;


        public ViewHolder(@NotNull View view) {
            super(view);
            // Binding here means every field is set before convertItem reads it.
            ButterKnife.bind(this, view);
        }
    }

}
