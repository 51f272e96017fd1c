/*
 * Binds a ShareCollectionDialog to its layout: the tv_wx, tv_circle, tv_zone and tv_cancel views
 * are stored in the dialog's fields, and together with tv_qq they get debouncing listeners that
 * call the dialog's onClick. All five views are also held here so unbind can detach their
 * listeners after clearing the four fields, and a second unbind throws.
 */
package com.garrolin.appcommunity.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.libservice.R;

public class ShareCollectionDialog_ViewBinding implements Unbinder {
    private ShareCollectionDialog target;

    private View wxView;
    private View circleView;
    private View zoneView;
    private View cancelView;
    private View qqView;

    @UiThread
    public ShareCollectionDialog_ViewBinding(ShareCollectionDialog target) {
        this(target, target);
    }

    @UiThread
    public ShareCollectionDialog_ViewBinding(final ShareCollectionDialog target, View source) {
        this.target = target;

        View view;
        // For views that are also fields, the lookup, the TextView cast and the listener share one
        // local, and the view is saved for unbind; a missing id or a wrong type throws with the
        // quoted description.
        view = Utils.findRequiredView(source, R.id.tv_wx, "field 'tvWx' and method 'onClick'");
        target.tvWx = Utils.castView(view, R.id.tv_wx, "field 'tvWx'", TextView.class);
        wxView = view;
        // The tapped view is forwarded so onClick can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_circle, "field 'tvCircle' and method 'onClick'");
        target.tvCircle = Utils.castView(view, R.id.tv_circle, "field 'tvCircle'", TextView.class);
        circleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zone, "field 'tvZone' and method 'onClick'");
        target.tvZone = Utils.castView(view, R.id.tv_zone, "field 'tvZone'", TextView.class);
        zoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
        // tv_qq is only clickable and not a field, so the description names just the method and no
        // cast is made.
        qqView = view = Utils.findRequiredView(source, R.id.tv_qq, "method 'onClick'");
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
        ShareCollectionDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a repeated unbind throw instead of calling
        // setOnClickListener on null.
        this.target = null;

        target.tvWx = null;
        target.tvCircle = null;
        target.tvZone = null;
        target.tvCancel = null;

        // Removing the listeners drops the anonymous classes' captured reference to the dialog, so
        // the views no longer reach it.
        wxView.setOnClickListener(null);
        wxView = null;
        circleView.setOnClickListener(null);
        circleView = null;
        zoneView.setOnClickListener(null);
        zoneView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        qqView.setOnClickListener(null);
        qqView = null;
    }
}
