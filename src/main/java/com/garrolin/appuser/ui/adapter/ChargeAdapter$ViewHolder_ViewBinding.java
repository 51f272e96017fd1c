/*
 * Binds a recharge row holder's bonus, price, tag, coin, combo and background fields to views by
 * id, and nulls them on unbind. Each field must be present with its stated type, or binding
 * throws. After the first unbind, any further call is rejected.
 */
package com.garrolin.appuser.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appuser.R;

public class ChargeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ChargeAdapter.ViewHolder target;

    @UiThread
    public ChargeAdapter$ViewHolder_ViewBinding(ChargeAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvBonus = Utils.findRequiredViewAsType(source, R.id.tv_bonus, "field 'tvBonus'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvFrame = Utils.findRequiredViewAsType(source, R.id.tv_frame, "field 'tvFrame'", TextView.class);
        target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
        target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChargeAdapter.ViewHolder target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBonus = null;
        target.tvPrice = null;
        target.tvFrame = null;
        target.tvCoin = null;
        target.tvAll = null;
        target.llBg = null;
    }
}
