/*
 * Binds a CommentOptionDialog to its layout: the constructor finds the report, delete and top text
 * views and the item layout under the source view, stores them in the dialog's fields, and
 * forwards clicks on the three text views to the dialog's onClick. The View references it keeps
 * let unbind detach those listeners and clear the fields, and unbind may run only once.
 */
package com.garrolin.appcommunity.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;

public class CommentOptionDialog_ViewBinding implements Unbinder {
    private CommentOptionDialog target;

    private View reportView;
    private View deleteView;
    private View topView;

    @UiThread
    public CommentOptionDialog_ViewBinding(CommentOptionDialog target) {
        this(target, target);
    }

    @UiThread
    public CommentOptionDialog_ViewBinding(final CommentOptionDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, citing the field and method named in the
        // string, so a layout lacking tv_report fails here rather than leaving a null field.
        view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onClick'");
        target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
        reportView = view;
        // The listener passes the tapped view through, so onClick tells the three buttons apart by
        // id, and the debouncing base ignores rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_top, "field 'tvTop' and method 'onClick'");
        target.tvTop = Utils.castView(view, R.id.tv_top, "field 'tvTop'", TextView.class);
        topView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
        target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentOptionDialog target = this.target;
        // Nulling target first makes a second unbind throw instead of calling setOnClickListener
        // on view fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvReport = null;
        target.tvDelete = null;
        target.tvTop = null;
        target.rlItem = null;

        reportView.setOnClickListener(null);
        reportView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        topView.setOnClickListener(null);
        topView = null;
    }
}
