/*
 * Wires the two clickable views of a HomePageOptionDialog, rl_content and tv_report, to its
 * onClick through debouncing listeners, without storing them in any dialog field. It keeps the
 * views so that unbind can remove the listeners, and a second unbind throws.
 */
package com.garrolin.appcommunity.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;

public class HomePageOptionDialog_ViewBinding implements Unbinder {
    private HomePageOptionDialog target;

    private View contentView;
    private View reportView;

    @UiThread
    public HomePageOptionDialog_ViewBinding(HomePageOptionDialog target) {
        this(target, target);
    }

    @UiThread
    public HomePageOptionDialog_ViewBinding(final HomePageOptionDialog target, View source) {
        this.target = target;

        View view;
        // The chained assignment keeps the view both for unbind and in the local used to attach
        // the listener; a missing id makes findRequiredView throw.
        contentView = view = Utils.findRequiredView(source, R.id.rl_content, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
        reportView = view = Utils.findRequiredView(source, R.id.tv_report, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomePageOptionDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Only listeners are cleared, because this binding sets no fields on the dialog.
        this.target = null;

        contentView.setOnClickListener(null);
        contentView = null;
        reportView.setOnClickListener(null);
        reportView = null;
    }
}
