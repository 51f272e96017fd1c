/*
 * Lists recharge options with one of them highlighted by index. Each row shows the price and an
 * optional tag. It also shows either a coin amount with a coupon bonus line or, for gear type "2",
 * a combined label with the combo text in place of the coin amount. getSelectedItem turns the
 * stored index back into an item and returns null when the index is out of range.
 */
package com.garrolin.appuser.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libservice.server.entity.pay.ChargeItem;

import org.jetbrains.annotations.NotNull;

public class ChargeAdapter extends BaseAdapter<ChargeItem, ChargeAdapter.ViewHolder> {

    /**
     * Defaults to 0, so until it is changed the first option is highlighted and returned by
     * getSelectedItem.
     */
    private int selectedIndex;

    public ChargeAdapter(@NonNull Context context) {
        super(context, R.layout.user_charge);
    }

    @Override
    protected void convertItem(ViewHolder holder, ChargeItem item) {
        holder.tvCoin.setText(String.valueOf(item.getCurrencyCount()));
        // An empty sign makes the tag INVISIBLE rather than GONE, so it still takes up its space
        // in the row.
        holder.tvFrame.setVisibility(TextUtils.isEmpty(item.getSign()) ? View.INVISIBLE : View.VISIBLE);
        holder.tvFrame.setText(TextUtils.isEmpty(item.getSign()) ? "" : item.getSign());
        holder.llBg.setSelected(selectedIndex == holder.getLayoutPosition());
        // The stored price is divided by 100 before the yuan sign is added in front.
        holder.tvPrice.setText("￥" + item.getPresentPrice() / 100);
        // For gear type "2" the coin count is hidden and the combined label is shown. The bonus
        // line always shows the combo text, or an empty string if there is none.
        if (TextUtils.equals(item.getGearType(), "2")) {
            holder.tvAll.setVisibility(View.VISIBLE);
            holder.tvCoin.setVisibility(View.GONE);
            holder.tvBonus.setText(!TextUtils.isEmpty(item.getComboText()) ? item.getComboText() : "");
            holder.tvBonus.setVisibility(View.VISIBLE);
        } else {
            // Zero coupons hides the bonus line but keeps its space. Five coupons show "送5代币".
            holder.tvBonus.setVisibility(item.getCouponCount() == 0 ? View.INVISIBLE : View.VISIBLE);
            holder.tvAll.setVisibility(View.GONE);
            holder.tvCoin.setVisibility(View.VISIBLE);
            holder.tvBonus.setText("送" + item.getCouponCount() + "代币");
        }
    }

    public ChargeItem getSelectedItem() {
        // The index is checked against the current data size: index 3 with 3 items returns null,
        // and an empty list always returns null.
        if (selectedIndex >= 0 && selectedIndex < getData().size()) return getItem(selectedIndex);
        else
            return null;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Redraws all rows so only the new index keeps the highlight.
        notifyDataSetChanged();
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R2.id.tv_bonus)
        TextView tvBonus;
        @BindView(R2.id.tv_price)
        TextView tvPrice;
        @BindView(R2.id.tv_frame)
        TextView tvFrame;
        @BindView(R2.id.tv_coin)
        TextView tvCoin;
        @BindView(R2.id.tv_all)
        TextView tvAll;
        @BindView(R2.id.ll_bg)
        LinearLayout llBg;

        public ViewHolder(@NotNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
