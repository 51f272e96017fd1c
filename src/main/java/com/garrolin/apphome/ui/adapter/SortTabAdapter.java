package com.garrolin.apphome.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.apphome.server.entity.SortTab;
import com.garrolin.libbase.base.adapter.BaseAdapter;

/**
 * Single-select list of rank tabs, where the selected tab shows a background image and light text.
 */
public class SortTabAdapter extends BaseAdapter<SortTab, SortTabAdapter.ViewHolder> {
    /**
     * Defaults to 0, so the first tab is selected until setSelectIndex is called.
     */
    private int selectIndex;

    public SortTabAdapter(@NonNull Context context) {
        super(context, R.layout.home_item_sort_tab);
    }

    @Override
    protected void convertItem(ViewHolder holder, SortTab item) {
        holder.tvType.setText(item.getRankName());
        if (selectIndex == holder.getLayoutPosition()) {
            holder.ivBg.setVisibility(View.VISIBLE);
            // Both branches set a color so a recycled row never keeps the previous state.
            holder.tvType.setTextColor(ContextCompat.getColor(context, isNightMode ? R.color.text_white_night : R.color.color_white));
        } else {
            // GONE is used here, so an unselected tab's background takes no space.
            holder.ivBg.setVisibility(View.GONE);
            holder.tvType.setTextColor(ContextCompat.getColor(context, isNightMode ? R.color.text_333_night : R.color.text_333));
        }
    }

    /**
     * Rebinds all rows so the old and the new selected tab are both redrawn.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends BaseViewHolder{

        @BindView(R2.id.iv_bg)
        ImageView ivBg;
        @BindView(R2.id.tv_type)
        TextView tvType;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
