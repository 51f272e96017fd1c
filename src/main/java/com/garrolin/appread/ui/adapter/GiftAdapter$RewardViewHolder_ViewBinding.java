/*
 * Binds the six views of a gift reward row (image, name, bonus, price, count and the
 * RelativeLayout container) into a RewardViewHolder, checking each view's class on lookup.
 */
package com.garrolin.appread.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appread.R;
import com.garrolin.libbase.widget.MyImageView;

public class GiftAdapter$RewardViewHolder_ViewBinding implements Unbinder {
    private GiftAdapter.RewardViewHolder target;

    @UiThread
    public GiftAdapter$RewardViewHolder_ViewBinding(GiftAdapter.RewardViewHolder target, View source) {
        this.target = target;

        // ivGift must be a MyImageView in the layout, or the lookup throws.
        target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", MyImageView.class);
        target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
        target.tvBonus = Utils.findRequiredViewAsType(source, R.id.tv_bonus, "field 'tvBonus'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        // llItem is the row container whose selected state GiftAdapter sets to mark the chosen
        // gift.
        target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GiftAdapter.RewardViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null first means a second unbind throws rather than clearing fields
        // that are already cleared.
        this.target = null;

        target.ivGift = null;
        target.tvGift = null;
        target.tvBonus = null;
        target.tvPrice = null;
        target.tvCount = null;
        target.llItem = null;
    }
}
