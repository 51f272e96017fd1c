/*
 * Binds NovelPreferActivity's views. tv_skip, rv_list and tv_confirm are stored in its fields, and
 * clicks on tv_skip, tv_confirm and tv_pre go to its onClick through debouncing listeners. tv_pre
 * is click-only and has no field. unbind clears fields and listeners once; calling it again throws
 * IllegalStateException.
 */
package com.garrolin.libservice.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.libservice.R;

public class NovelPreferActivity_ViewBinding implements Unbinder {
    private NovelPreferActivity target;
    /**
     * Kept only so unbind can detach the click listeners.
     */
    private View tvSkipView;
    private View tvPreView;
    private View tvConfirmView;

    @UiThread
    public NovelPreferActivity_ViewBinding(NovelPreferActivity target) {
        // Uses the window's decor view, so the content layout must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NovelPreferActivity_ViewBinding(final NovelPreferActivity target, View source) {
        this.target = target;
        // The ID is held in a local so the lookup and the cast report the same ID if either fails.
        int id = R.id.tv_skip;
        View view = Utils.findRequiredView(source, id, "field 'tvSkip' and method 'onClick'");
        target.tvSkip = Utils.castView(view, id, "field 'tvSkip'", TextView.class);
        this.tvSkipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rvList has no click binding, so unbind only nulls it.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        int id2 = R.id.tv_confirm;
        View view2 = Utils.findRequiredView(source, id2, "field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = Utils.castView(view2, id2, "field 'tvConfirm'", TextView.class);
        this.tvConfirmView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_pre must exist in the layout even though no field holds it; a layout without it fails
        // here.
        View view3 = Utils.findRequiredView(source, R.id.tv_pre, "method 'onClick'");
        this.tvPreView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NovelPreferActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated unbind throw rather than run twice.
        this.target = null;
        target.tvSkip = null;
        target.rvList = null;
        target.tvConfirm = null;
        this.tvSkipView.setOnClickListener(null);
        this.tvSkipView = null;
        this.tvConfirmView.setOnClickListener(null);
        this.tvConfirmView = null;
        this.tvPreView.setOnClickListener(null);
        this.tvPreView = null;
    }
}
