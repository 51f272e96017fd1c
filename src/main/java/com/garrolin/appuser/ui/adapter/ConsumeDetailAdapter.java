/*
 * Binds each bought chapter to a row of the load-more list with its name, buy time and cost.
 */
package com.garrolin.appuser.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appuser.R;
import com.garrolin.appuser.server.entity.ConsumeDetail;
import com.garrolin.libbase.base.adapter.BaseAdapter;

/**
 * The chapters one consumption bought: chapter, time, and the coins and coupons each cost.
 */
public class ConsumeDetailAdapter extends BaseAdapter<ConsumeDetail, BaseViewHolder> implements LoadMoreModule {

    public ConsumeDetailAdapter(@NonNull Context context) {
        super(context, R.layout.user_item_consume_detail);
    }

    @Override
    protected void convertItem(BaseViewHolder holder, ConsumeDetail item) {
        holder.setText(R.id.tv_name, item.getChapterName());
        holder.setText(R.id.tv_time, item.getBuyTime());
        // Same cost format as ConsumeAdapter: coins always, coupons only above zero, so 10 and 0
        // read "-10" and 10 and 2 read "-10 / -2".
        holder.setText(R.id.tv_count, "-" + item.getCurrencyCount() + (item.getCouponCount() > 0 ? " / -" + item.getCouponCount() : ""));
    }
}
