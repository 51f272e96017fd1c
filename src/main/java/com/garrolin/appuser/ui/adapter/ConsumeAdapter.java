/*
 * Binds each consumption record to a row of the load-more list: book, product and time as text,
 * the spend as negative counts, and the arrow only for records that have a detail.
 */
package com.garrolin.appuser.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appuser.R;
import com.garrolin.appuser.server.entity.result.Consume;
import com.garrolin.libbase.base.adapter.BaseAdapter;

/**
 * Consumption records: the book, what was bought, when, and the coins and coupons spent; rows
 * with a detail show the arrow.
 */
public class ConsumeAdapter extends BaseAdapter<Consume, BaseViewHolder> implements LoadMoreModule {

    public ConsumeAdapter(@NonNull Context context) {
        super(context, R.layout.user_item_consume);
    }

    @Override
    protected void convertItem(BaseViewHolder holder, Consume item) {
        holder.setText(R.id.tv_name, item.getBookName());
        holder.setText(R.id.tv_desc, item.getProductName());
        holder.setText(R.id.tv_time, item.getConsumeTime());
        // The coupon part is added only when coupons were spent: 30 coins with 5 coupons reads
        // "-30 / -5", and 30 coins alone reads "-30".
        holder.setText(R.id.tv_count, "-" + item.getCurrencyCount() + (item.getCouponCount() > 0 ? " / -" + item.getCouponCount() : ""));
        holder.setGone(R.id.iv_more, !item.showDetail());
    }
}
