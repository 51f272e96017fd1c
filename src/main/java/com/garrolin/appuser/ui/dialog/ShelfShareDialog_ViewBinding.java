/*
 * Connects a ShelfShareDialog to its share views and clears those links again. Four views are
 * stored in the dialog's fields; the QQ view only gets a click listener. Every listener debounces
 * and calls the dialog's onClick, and the views are kept here so that unbind can detach the
 * listeners. unbind may run only once.
 */
package com.garrolin.appuser.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appuser.R;

public class ShelfShareDialog_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind runs; unbind uses the null value to detect a second call.
     */
    private ShelfShareDialog target;

    private View viewTvWx;

    private View viewTvCircle;

    private View viewTvZone;

    private View viewTvCancel;

    /**
     * The QQ view has no field on the dialog, so this reference is the only way unbind can reach
     * it to remove its listener.
     */
    private View viewTvQq;

    @UiThread
    public ShelfShareDialog_ViewBinding(ShelfShareDialog target) {
        // Looks up the views inside the dialog itself, which works because the dialog is a View.
        this(target, target);
    }

    @UiThread
    public ShelfShareDialog_ViewBinding(final ShelfShareDialog target, View source) {
        this.target = target;

        View wxView;
        wxView = Utils.findRequiredView(source, R.id.tv_wx, "field 'tvWx' and method 'onClick'");
        target.tvWx = Utils.castView(wxView, R.id.tv_wx, "field 'tvWx'", TextView.class);
        viewTvWx = wxView;
        wxView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View circleView;
        circleView = Utils.findRequiredView(source, R.id.tv_circle, "field 'tvCircle' and method 'onClick'");
        target.tvCircle = Utils.castView(circleView, R.id.tv_circle, "field 'tvCircle'", TextView.class);
        viewTvCircle = circleView;
        circleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View zoneView;
        zoneView = Utils.findRequiredView(source, R.id.tv_zone, "field 'tvZone' and method 'onClick'");
        target.tvZone = Utils.castView(zoneView, R.id.tv_zone, "field 'tvZone'", TextView.class);
        viewTvZone = zoneView;
        zoneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View cancelView;
        cancelView = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(cancelView, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        viewTvCancel = cancelView;
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View qqView;
        // The description names only the method, because this view is not stored in a dialog
        // field.
        qqView = Utils.findRequiredView(source, R.id.tv_qq, "method 'onClick'");
        viewTvQq = qqView;
        qqView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShelfShareDialog target = this.target;
        // Nulls target first, so a second call throws instead of running the cleanup twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvWx = null;
        target.tvCircle = null;
        target.tvZone = null;
        target.tvCancel = null;

        // Removes the listeners that refer to the dialog and drops the kept view references, the
        // QQ view included.
        viewTvWx.setOnClickListener(null);
        viewTvWx = null;
        viewTvCircle.setOnClickListener(null);
        viewTvCircle = null;
        viewTvZone.setOnClickListener(null);
        viewTvZone = null;
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;

        viewTvQq.setOnClickListener(null);
        viewTvQq = null;
    }
}
