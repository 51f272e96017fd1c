/*
 * Shows the manga-screen subscription tiers, one per list position, with no discount labels and no
 * whole-book row. The constructor picks the row layout and PageStyle from the reading context,
 * using the same rule as the novel adapter but with the manga item layout. convertItem sets each
 * row's title, price visibility and colors from its layout position and from the chapter count of
 * its SubscribeBatch. setSelectedPosition stores the highlighted row and redraws all rows.
 */
package com.garrolin.appread.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appread.R2;
import com.garrolin.appread.manager.ReadSettings;
import com.garrolin.appread.server.entity.reading.PageStyle;
import com.garrolin.appread.server.entity.reading.SubscribeBatch;
import com.garrolin.libbase.base.adapter.BaseAdapter;

import app.state.ThemeManager;

/**
 * 漫画订阅
 */
public class SubscribeMangaAdapter extends BaseAdapter<SubscribeBatch, SubscribeMangaAdapter.ViewHolder> {
    private boolean fromNovel;
    private boolean isManga;
    private PageStyle pageStyle;
    /**
     * -1 matches no layout position, so nothing starts selected.
     */
    private int selectedPosition = -1;

    public SubscribeMangaAdapter(@NonNull Context context, boolean fromNovel, boolean isManga) {
        // The layout chosen here and pageStyle below follow the same rule: novel is night or
        // white, manga is night or yellow, otherwise the reader's saved style. Change both
        // together so inflated rows and their colors match.
        super(context, fromNovel?(ThemeManager.getInstance().isNightMode()?
                PageStyle.BG_NIGHT:PageStyle.BG_WHITE).getItemSubscribeManga():
                (isManga?(ThemeManager.getInstance().isNightMode()?
                        PageStyle.BG_NIGHT:PageStyle.BG_YELLOW).getItemSubscribeManga():
                        ReadSettings.getInstance().getBgStyle().getItemSubscribeManga()));
        this.fromNovel = fromNovel;
        this.isManga = isManga;
        pageStyle = fromNovel?(ThemeManager.getInstance().isNightMode()?
                PageStyle.BG_NIGHT:PageStyle.BG_WHITE):
                (isManga?(ThemeManager.getInstance().isNightMode()?
                        PageStyle.BG_NIGHT:PageStyle.BG_YELLOW):
                        ReadSettings.getInstance().getBgStyle());
    }

    /**
     * Tiers follow layout position. 0 is 20 chapters; 1 is 100 chapters, or all remaining for
     * manga; 2 is all remaining, or custom for manga; 3 is custom. Positions above 3 get only the
     * selection flags. Visibility is set both ways because holders are recycled and would keep a
     * previous row's state.
     */
    @Override
    protected void convertItem(ViewHolder holder, SubscribeBatch data) {
        // 按列表位置显示对应的订阅档位
        switch (holder.getLayoutPosition()){
            case 0:
                holder.tvTitle.setText("20章节");
                // Available only with exactly 20 chapters. With 7 left, the price is hidden and
                // the unselected row uses the disabled color.
                if (data.getChapters().size()==20){
                    holder.tvPrice.setVisibility(View.VISIBLE);
                    holder.tvPrice.setText(data.getTotal()+"币");
                }else {
                    holder.tvPrice.setVisibility(View.GONE);
                }

                // A selected row uses the stroke color even when its tier is unavailable.
                if (selectedPosition == holder.getLayoutPosition()) {
                    holder.tvPrice.setTextColor(ContextCompat.getColor(getContext(),pageStyle.getColorSubscribeStroke()));
                    holder.tvTitle.setTextColor(ContextCompat.getColor(getContext(),pageStyle.getColorSubscribeStroke()));
                }else {
                    holder.tvTitle.setTextColor(ContextCompat.getColor(getContext(),data.getChapters().size()==20? pageStyle.getFontColor():pageStyle.getColorSubscribeDisable()));
                    holder.tvPrice.setTextColor(ContextCompat.getColor(getContext(),data.getChapters().size()==20? pageStyle.getFontColor():pageStyle.getColorSubscribeDisable()));
                }
                break;
            case 1:
                if (isManga){
                    // An empty batch means nothing is left to buy, so no price is shown and the
                    // row is greyed when not selected.
                    if (data.getChapters().size()==0){
                        holder.tvTitle.setText("后续全部");
                        holder.tvPrice.setVisibility(View.GONE);
                    }else {
                        holder.tvPrice.setVisibility(View.VISIBLE);
                        holder.tvTitle.setText("后续全部");
                        holder.tvPrice.setText(data.getTotal()+"币");
                    }
                    if (selectedPosition == holder.getLayoutPosition()) {
                        holder.tvPrice.setTextColor(ContextCompat.getColor(getContext(),pageStyle.getColorSubscribeStroke()));
                        holder.tvTitle.setTextColor(ContextCompat.getColor(getContext(),pageStyle.getColorSubscribeStroke()));
                    }else {
                        holder.tvTitle.setTextColor(ContextCompat.getColor(getContext(),data.getChapters().size()>0? pageStyle.getFontColor():pageStyle.getColorSubscribeDisable()));
                        holder.tvPrice.setTextColor(ContextCompat.getColor(getContext(),data.getChapters().size()>0? pageStyle.getFontColor():pageStyle.getColorSubscribeDisable()));
                    }
                }else {
                    holder.tvTitle.setText("100章节");
                    // Same rule as row 0, but exactly 100 chapters are required.
                    if (data.getChapters().size()==100){
                        holder.tvPrice.setVisibility(View.VISIBLE);
                        holder.tvPrice.setText(data.getTotal()+"币");
                    }else {
                        holder.tvPrice.setVisibility(View.GONE);
                    }
                    if (selectedPosition == holder.getLayoutPosition()) {
                        holder.tvPrice.setTextColor(ContextCompat.getColor(getContext(),pageStyle.getColorSubscribeStroke()));
                        holder.tvTitle.setTextColor(ContextCompat.getColor(getContext(),pageStyle.getColorSubscribeStroke()));
                    }else {
                        holder.tvTitle.setTextColor(ContextCompat.getColor(getContext(),data.getChapters().size()==100?pageStyle.getFontColor():pageStyle.getColorSubscribeDisable()));
                        holder.tvPrice.setTextColor(ContextCompat.getColor(getContext(),data.getChapters().size()==100? pageStyle.getFontColor():pageStyle.getColorSubscribeDisable()));
                    }
                }

                break;
            case 2:
                // The manga custom row shows no price, and its title keeps the normal font color
                // regardless of selection.
                if (isManga){
                    holder.tvTitle.setText("自定义");
                    holder.tvPrice.setVisibility(View.GONE);
                    holder.tvTitle.setTextColor(ContextCompat.getColor(getContext(),pageStyle.getFontColor()));
                }else {
                    // For novels this is the all-remaining tier, priced whenever the batch has at
                    // least one chapter.
                    if (data.getChapters().size()==0){
                        holder.tvTitle.setText("后续全部");
                        holder.tvPrice.setVisibility(View.GONE);
                    }else {
                        holder.tvPrice.setVisibility(View.VISIBLE);
                        if (data.getChapters().size()>99){
                            holder.tvTitle.setText("后续全部");
                        }else {
                            holder.tvTitle.setText("后续全部");
                        }
                        holder.tvPrice.setText(data.getTotal()+"币");
                    }
                    if (selectedPosition == holder.getLayoutPosition()) {
                        holder.tvPrice.setTextColor(ContextCompat.getColor(getContext(),pageStyle.getColorSubscribeStroke()));
                        holder.tvTitle.setTextColor(ContextCompat.getColor(getContext(),pageStyle.getColorSubscribeStroke()));
                    }else {
                        holder.tvTitle.setTextColor(ContextCompat.getColor(getContext(),data.getChapters().size()>0?pageStyle.getFontColor():pageStyle.getColorSubscribeDisable()));
                        holder.tvPrice.setTextColor(ContextCompat.getColor(getContext(),data.getChapters().size()>0? pageStyle.getFontColor() :pageStyle.getColorSubscribeDisable()));
                    }
                }
                break;
            case 3:
                // Row 3 is always the custom tier, with no price and the normal font color.
                holder.tvTitle.setText("自定义");
                holder.tvPrice.setVisibility(View.GONE);
                holder.tvTitle.setTextColor(ContextCompat.getColor(getContext(),pageStyle.getFontColor()));
                break;
        }
        // Set after the switch so every position, handled or not, reflects the current selection.
        holder.llItem.setSelected(selectedPosition == holder.getLayoutPosition());
        holder.tvTitle.setSelected(selectedPosition == holder.getLayoutPosition());
        holder.tvPrice.setSelected(selectedPosition == holder.getLayoutPosition());
    }

    /**
     * Redraws every row since the previously highlighted one is not tracked. Passing -1 clears the
     * highlight.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /**
     * Fields are package-private so the binding class in this package can assign them when
     * ButterKnife.bind runs in the constructor.
     */
    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.tv_price)
        TextView tvPrice;
        @BindView(R2.id.ll_item)
        LinearLayout llItem;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
