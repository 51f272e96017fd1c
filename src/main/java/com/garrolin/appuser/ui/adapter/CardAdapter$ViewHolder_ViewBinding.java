/*
 * Links a card row holder's frame image, name, description and two container fields to views in
 * the row, and releases them on unbind. Each lookup is required and type-checked. Because
 * CardAdapter.ViewHolder binds in its constructor, a row layout missing one of these ids fails as
 * soon as a holder is created.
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
import com.garrolin.libbase.widget.MyImageView;

public class CardAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CardAdapter.ViewHolder target;

    @UiThread
    public CardAdapter$ViewHolder_ViewBinding(CardAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivFrame = Utils.findRequiredViewAsType(source, R.id.iv_frame, "field 'ivFrame'",
                MyImageView.class);
        target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
        target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CardAdapter.ViewHolder target = this.target;
        // A second unbind throws rather than clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivFrame = null;
        target.tvItem = null;
        target.tvDesc = null;
        target.llItem = null;
        target.llBg = null;
    }
}
