/*
 * Binds each recharge order to a text-only row of the load-more list.
 */
package com.garrolin.appuser.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appuser.R;
import com.garrolin.appuser.server.entity.Order;
import com.garrolin.libbase.base.adapter.BaseAdapter;

/**
 * Recharge orders, one row each: what was bought, when, the amount, the coins it gives and
 * whether it was paid.
 */
public class OrderAdapter extends BaseAdapter<Order, BaseViewHolder> implements LoadMoreModule {

    public OrderAdapter(@NonNull Context context) {
        super(context, R.layout.user_item_order);
    }

    @Override
    protected void convertItem(BaseViewHolder holder, Order item) {
        holder.setText(R.id.tv_name, item.getComboText());
        holder.setText(R.id.tv_time, item.getCreateTime());
        // The stored amount is divided by 100 before it is shown after the currency sign.
        holder.setText(R.id.tv_amount, "¥" + item.getAmount() / 100);
        holder.setText(R.id.tv_count, "+" + item.getCurrencyCount());
        // Only a status of exactly "1" counts as paid; any other value shows unpaid, and comparing
        // from the literal cannot throw on null.
        holder.setText(R.id.tv_state, "1".equals(item.getOrderStatus()) ? "已支付" : "未支付");
    }
}
