package com.garrolin.apphome.ui.adapter;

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
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.apphome.server.entity.NovelRec;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.util.image.ImageLoaderFactory;

import org.jetbrains.annotations.NotNull;

import app.text.StringUtils;

/**
 * Ranked list of recommended novels with load-more support; the top three rows get their own index
 * colors.
 */
public class SearchRecAdapter extends BaseAdapter<NovelRec, SearchRecAdapter.ViewHolder> implements LoadMoreModule {

    public SearchRecAdapter(@NonNull Context context) {
        super(context, R.layout.home_item_search_rec);
    }

    @Override
    protected void convertItem(ViewHolder holder, NovelRec item) {
        // The rank shown is one-based: the row at position 0 shows "1".
        holder.tvIndex.setText(String.valueOf(holder.getLayoutPosition() + 1));
        holder.tvNovel.setText(item.getContentName());
        // The 4 is passed to the image loader together with the cover url.
        ImageLoaderFactory.with(context).load(item.getImgUrl(),4).into(holder.ivPoster);
        // Builds a line such as "classify · status · count", with the word count formatted by
        // StringUtils.
        holder.tvAuthor.setText(item.getFirstClassifyName() + " · " + item.getStatus() + " · " + StringUtils.formatCountWithUnit(item.getWordCount()));
        // Every branch sets a color, so a recycled row from the top three never keeps its rank
        // color.
        if (holder.getLayoutPosition() == 0) {
            holder.tvIndex.setTextColor(ContextCompat.getColor(context, R.color.color_rank_one));
        } else if (holder.getLayoutPosition() == 1) {
            holder.tvIndex.setTextColor(ContextCompat.getColor(context, R.color.color_rank_two));
        } else if (holder.getLayoutPosition() == 2) {
            holder.tvIndex.setTextColor(ContextCompat.getColor(context, R.color.color_rank_three));
        }else {
            // Rows from the fourth on use the normal title color, which follows night mode.
            holder.tvIndex.setTextColor(ContextCompat.getColor(context,isNightMode ? R.color.text_title_night :R.color.text_title));
        }
    }

    public static class ViewHolder extends BaseViewHolder{

        @BindView(R2.id.tv_index)
        TextView tvIndex;
        @BindView(R2.id.iv_poster)
        ImageView ivPoster;
        @BindView(R2.id.tv_novel)
        TextView tvNovel;
        @BindView(R2.id.tv_author)
        TextView tvAuthor;

        public ViewHolder(@NotNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
