/*
 * Binds a MedalDialog to its layout: the close icon is stored in ivClose and given a debouncing
 * click listener that calls the dialog's onClick, while the medal image and three text views are
 * only looked up, type-checked and stored. unbind nulls all five fields and removes the close
 * listener, and it may run only once.
 */
package com.garrolin.appcommunity.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;

public class MedalDialog_ViewBinding implements Unbinder {
    private MedalDialog target;

    private View closeView;

    @UiThread
    public MedalDialog_ViewBinding(MedalDialog target) {
        this(target, target);
    }

    @UiThread
    public MedalDialog_ViewBinding(final MedalDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
        // castView checks the view already found against ImageView and fails with the field
        // description if the type differs.
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
        // findRequiredViewAsType does the lookup and the type check in one call, for views that
        // need no listener.
        target.ivMedal = Utils.findRequiredViewAsType(source, R.id.iv_medal, "field 'ivMedal'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MedalDialog target = this.target;
        // The target check makes a repeated unbind fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.ivMedal = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.tvFrom = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
