/*
 * Binds NovelFrame items to cards that show a cover, title and author, coloured by the current
 * reading background style. Every bind reads the style from ReadSettings, so rows rebound after a
 * background change take on its font and option colours. The first position gets its own left
 * margin.
 */
package com.garrolin.appread.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appread.R;
import com.garrolin.appread.manager.ReadSettings;
import com.garrolin.appread.server.entity.reading.PageStyle;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.util.image.ImageLoaderFactory;
import com.garrolin.libservice.server.entity.read.NovelFrame;

public class RecommendAdapter extends BaseAdapter<NovelFrame, RecommendAdapter.ViewHolder> {
    public RecommendAdapter(@NonNull Context context) {
        super(context, R.layout.read_item_book_recommend);
    }

    @Override
    protected void convertItem(ViewHolder holder, NovelFrame item) {
        // Read on every bind rather than cached, so the colours always match the style in force
        // when the row is drawn.
        PageStyle style = ReadSettings.getInstance().getBgStyle();
        holder.tvTitle.setText(item.getBookName());
        holder.tvAuthor.setText(item.getAuthorName());
        // The cover loads with a corner radius of 6, in whatever unit loadRound uses.
        ImageLoaderFactory.with(context).loadRound(item.getImgUrl(), 6).into(holder.ivPoster);
        holder.tvTitle.setTextColor(ContextCompat.getColor(context, style.getFontColor()));
        holder.tvAuthor.setTextColor(ContextCompat.getColor(context, style.getOptionColor()));
        ViewGroup.MarginLayoutParams paramsl = (ViewGroup.MarginLayoutParams) holder.llItem.getLayoutParams();
        // Only layout position 0 gets a 9dp left margin, and all others get 0. Writing 0
        // explicitly matters because holders are recycled: a holder first used at position 0 would
        // otherwise keep its margin at a later position.
        paramsl.leftMargin = holder.getLayoutPosition() == 0 ? SizeUtils.dp2px(9) : 0;
        paramsl.rightMargin = 0;
        // Setting the params back is what makes the changed margins take effect.
        holder.llItem.setLayoutParams(paramsl);
    }

    /**
     * Fills its view fields through ButterKnife when the holder is constructed.
     */
    public static class ViewHolder extends BaseViewHolder {
        @BindView(6122)
        ImageView ivPoster;
        @BindView(6880)
        TextView tvTitle;
        @BindView(6682)
        TextView tvAuthor;
        @BindView(6217)
        LinearLayout llItem;
        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
