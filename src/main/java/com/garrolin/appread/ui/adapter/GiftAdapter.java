/*
 * Lists gift choices for a reward and highlights one chosen position. The adapter holds
 * selectedIndex, and convertItem compares it with each row's layout position. setSelectedIndex
 * changes it and redraws all rows, so both the old and the new choice update. The row layout is
 * picked from night mode when the adapter is built.
 */
package com.garrolin.appread.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.server.entity.ItemGift;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libbase.util.image.GlideHelper;
import com.garrolin.libbase.widget.MyImageView;

import app.state.ThemeManager;

public class GiftAdapter extends BaseAdapter<ItemGift, GiftAdapter.RewardViewHolder> {
    /**
     * Starts at 0, so the first gift shows as selected until setSelectedIndex is called.
     */
    private int selectedIndex;

    public GiftAdapter(@NonNull Context context) {
        super(context, ThemeManager.getInstance().isNightMode() ? R.layout.read_item_gift_reward_night : R.layout.read_item_gift_reward);
    }

    @Override
    protected void convertItem(RewardViewHolder holder, ItemGift item) {
        // Both branches set the state, since a reused row may still carry the selection of an
        // earlier position.
        if (selectedIndex == holder.getLayoutPosition()) {
            holder.llItem.setSelected(true);
        } else {
            holder.llItem.setSelected(false);
        }
        holder.tvPrice.setText(String.valueOf(item.getPrice()));
        holder.tvGift.setText(item.getGiftName());
        GlideHelper.getManagerForContext(context).load(item.getImgUrl()).into(holder.ivGift);
        // The bonus label shows only when the gift comes with tickets, e.g. 3 gives 投3月票; the
        // count label likewise shows only when more than 0 remain.
        holder.tvBonus.setVisibility(item.getTicketCount() > 0 ? View.VISIBLE : View.GONE);
        holder.tvBonus.setText("投" + item.getTicketCount() + "月票");
        holder.tvCount.setVisibility(item.getGiftCount() > 0 ? View.VISIBLE : View.GONE);
        holder.tvCount.setText("余" + item.getGiftCount());
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public static class RewardViewHolder extends BaseViewHolder {
        @BindView(R2.id.iv_gift)
        MyImageView ivGift;
        @BindView(R2.id.tv_gift)
        TextView tvGift;
        @BindView(R2.id.tv_bonus)
        TextView tvBonus;
        @BindView(R2.id.tv_price)
        TextView tvPrice;
        @BindView(R2.id.tv_count)
        TextView tvCount;
        @BindView(R2.id.ll_item)
        RelativeLayout llItem;

        public RewardViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
