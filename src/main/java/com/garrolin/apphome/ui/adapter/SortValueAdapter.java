package com.garrolin.apphome.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.apphome.server.entity.SortValue;
import com.garrolin.libbase.base.adapter.BaseAdapter;

import org.jetbrains.annotations.NotNull;

/**
 * @Description 参数值适配器
 */

public class SortValueAdapter extends BaseAdapter<SortValue, SortValueAdapter.ViewHolder> {
    /**
     * -1 matches no position, so nothing is selected until setSelectIndex is called.
     */
    private int selectIndex = -1;

    public SortValueAdapter(@NonNull Context context) {
        super(context, R.layout.home_item_sort_value);
    }

    @Override
    protected void convertItem(ViewHolder holder, SortValue item) {
        holder.tvValue.setText(item.getText());
        // Selection is by layout position, and the selector drawable below renders the selected
        // state.
        holder.tvValue.setSelected(selectIndex == holder.getLayoutPosition());
        // The background is set on every bind so a night-mode change takes effect on recycled
        // rows.
        holder.tvValue.setBackgroundResource(isNightMode ? R.drawable.home_option_selector_night : R.drawable.dialog_option_selector);
    }

    /**
     * Passing -1 clears the selection; every row is rebound.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R2.id.tv_value)
        TextView tvValue;

        public ViewHolder(@NotNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
