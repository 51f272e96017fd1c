/*
 * Connects a CuteOptionDialog's views to its fields and its two buttons to its onClick, then
 * undoes it all in unbind. The constructor looks up each view in source and fails, naming the
 * field, if an id is missing. The left and right buttons are kept here so that unbind can remove
 * their listeners. Both buttons use a debouncing listener that drops rapid repeat clicks before
 * calling target.onClick.
 */
package com.garrolin.libservice.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.libservice.R;

public class CuteOptionDialog_ViewBinding implements Unbinder {
    private CuteOptionDialog target;

    private View viewLeft;

    private View viewRight;

    @UiThread
    public CuteOptionDialog_ViewBinding(CuteOptionDialog target) {
        // Uses the dialog itself as the view to search, so the dialog is a View that holds all
        // four ids.
        this(target, target);
    }

    @UiThread
    public CuteOptionDialog_ViewBinding(final CuteOptionDialog target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        viewLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        viewRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CuteOptionDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a second unbind throw at the check above.
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;
        target.tvLeft = null;
        target.tvRight = null;

        // Removing the listeners drops the references from the views back to the dialog.
        viewLeft.setOnClickListener(null);
        viewLeft = null;
        viewRight.setOnClickListener(null);
        viewRight = null;
    }
}
