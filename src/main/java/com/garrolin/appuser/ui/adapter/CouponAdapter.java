/*
 * Binds each coupon to a text-only row of the load-more list.
 */
package com.garrolin.appuser.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appuser.R;
import com.garrolin.appuser.server.entity.Coupon;
import com.garrolin.libbase.base.adapter.BaseAdapter;

/**
 * Coupons: where each came from, what is left of it and until when it holds.
 */
public class CouponAdapter extends BaseAdapter<Coupon, BaseViewHolder> implements LoadMoreModule {

    public CouponAdapter(@NonNull Context context) {
        super(context, R.layout.user_item_coupon);
    }

    @Override
    protected void convertItem(BaseViewHolder holder, Coupon item) {
        holder.setText(R.id.tv_name, item.getFrom());
        // Balance over total, so a coupon of 100 with 40 left reads "40/100"; the end time is
        // shown as the model gives it.
        holder.setText(R.id.tv_count, item.getBalance() + "/" + item.getTotalAmount());
        holder.setText(R.id.tv_time, item.getEffectEndTime());
    }
}
