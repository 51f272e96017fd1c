/*
 * Connects a ShelfOptionDialog to its five views and clears those links again. The two-argument
 * constructor finds each view by id, stores it in the dialog's field, and attaches a debouncing
 * listener that calls the dialog's onClick. The same views are kept here so that unbind can remove
 * their listeners. unbind may run only once.
 */
package com.garrolin.appuser.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appuser.R;

public class ShelfOptionDialog_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind runs; unbind uses the null value to detect a second call.
     */
    private ShelfOptionDialog target;

    /**
     * These five references let unbind detach each listener after the dialog's own fields have
     * been set to null.
     */
    private View viewTvManage;

    private View viewTvRecord;

    private View viewTvLayout;

    private View viewTvSort;

    private View viewRlContent;

    @UiThread
    public ShelfOptionDialog_ViewBinding(ShelfOptionDialog target) {
        // Looks up the views inside the dialog itself, which works because ShelfOptionDialog is a
        // View.
        this(target, target);
    }

    @UiThread
    public ShelfOptionDialog_ViewBinding(final ShelfOptionDialog target, View source) {
        this.target = target;

        View manageView;
        manageView = Utils.findRequiredView(source, R.id.tv_manage, "field 'tvManage' and method 'onClick'");
        target.tvManage = Utils.castView(manageView, R.id.tv_manage, "field 'tvManage'", TextView.class);
        viewTvManage = manageView;
        // The debouncing listener shares one enabled flag with every other such listener, so rapid
        // repeat taps before the flag is reset reach onClick only once.
        manageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View recordView;
        recordView = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onClick'");
        target.tvRecord = Utils.castView(recordView, R.id.tv_record, "field 'tvRecord'", TextView.class);
        viewTvRecord = recordView;
        recordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View layoutView;
        layoutView = Utils.findRequiredView(source, R.id.tv_layout, "field 'tvLayout' and method 'onClick'");
        target.tvLayout = Utils.castView(layoutView, R.id.tv_layout, "field 'tvLayout'", TextView.class);
        viewTvLayout = layoutView;
        layoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View sortView;
        sortView = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onClick'");
        target.tvSort = Utils.castView(sortView, R.id.tv_sort, "field 'tvSort'", TextView.class);
        viewTvSort = sortView;
        sortView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View contentView;
        contentView = Utils.findRequiredView(source, R.id.rl_content, "field 'rlContent' and method 'onClick'");
        target.rlContent = Utils.castView(contentView, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        viewRlContent = contentView;
        contentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShelfOptionDialog target = this.target;
        // Nulls target before cleaning up, so a second call throws instead of detaching listeners
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the dialog's view fields, and then removes each listener so the views stop holding
        // the callbacks that refer to the dialog.
        target.tvManage = null;
        target.tvRecord = null;
        target.tvLayout = null;
        target.tvSort = null;
        target.rlContent = null;

        viewTvManage.setOnClickListener(null);
        viewTvManage = null;
        viewTvRecord.setOnClickListener(null);
        viewTvRecord = null;
        viewTvLayout.setOnClickListener(null);
        viewTvLayout = null;
        viewTvSort.setOnClickListener(null);
        viewTvSort = null;
        viewRlContent.setOnClickListener(null);
        viewRlContent = null;
    }
}
