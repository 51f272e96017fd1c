/*
 * Binds the batch-subscribe dialog's views and click handlers. The constructor finds each required
 * view under source and stores it in the dialog's package-private fields. For the six clickable
 * ids it installs a DebouncingOnClickListener that forwards to the dialog's single onClick, which
 * tells them apart by view id. The clickable views are also kept so unbind can detach their
 * listeners. unbind works once: it nulls the dialog's view fields and its own references, and
 * throws on a repeated call.
 */
package com.garrolin.appread.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appread.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;

public class SubscribeDialog_ViewBinding implements Unbinder {
    private SubscribeDialog target;
    private View closeView, downloadView, payView, moreView, balanceView, userView;

    @UiThread
    public SubscribeDialog_ViewBinding(SubscribeDialog target) {
        // Uses the dialog object itself as the root that views are searched from.
        this(target, target);
    }

    @UiThread
    public SubscribeDialog_ViewBinding(final SubscribeDialog target, View source) {
        this.target = target;
        View view;


        // A missing id throws with the quoted field and method description, so a layout that lacks
        // a view fails at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        closeView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap on close or pay runs
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tvStart and rvList are display-only, so they are looked up and cast without any click
        // handler.
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);

        view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onClick'");
        target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
        downloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // ivPay and tvPay are only found here. Taps reach onClick through their container, ll_pay.
        target.ivPay = Utils.findRequiredViewAsType(source, R.id.iv_pay, "field 'ivPay'", ImageView.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
        // The ll_pay container is the clickable pay button, and the dialog's onClick branches on
        // its id.
        view = Utils.findRequiredView(source, R.id.ll_pay, "field 'llPay' and method 'onClick'");
        target.llPay = Utils.castView(view, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
        payView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // tvMore is display-only. Its parent rl_more receives the click that opens the charge
        // screen.
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_more, "field 'rlMore' and method 'onClick'");
        target.rlMore = Utils.castView(view, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });


        // The balance label is clickable and opens the account screen in the dialog's onClick.
        view = Utils.findRequiredView(source, R.id.tv_balance, "field 'tvBalance' and method 'onClick'");
        target.tvBalance = Utils.castView(view, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        balanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_user, "field 'tvUser' and method 'onClick'");
        target.tvUser = Utils.castView(view, R.id.tv_user, "field 'tvUser'", TextView.class);
        userView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SubscribeDialog target = this.target;
        // A null target marks a finished unbind, so calling it twice fails instead of touching
        // released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field set by the constructor, including the display-only ones, so the
        // dialog keeps no view references.
        target.ivClose = null;
        target.tvStart = null;
        target.rvList = null;
        target.tvDownload = null;
        target.ivPay = null;
        target.tvPay = null;
        target.llPay = null;
        target.tvMore = null;
        target.rlMore = null;
        target.tvBalance = null;
        target.tvUser = null;

        // Removes the listeners from the six stored views, because each anonymous listener
        // captures the dialog as target.
        closeView.setOnClickListener(null);
        closeView = null;
        downloadView.setOnClickListener(null);
        downloadView = null;
        payView.setOnClickListener(null);
        payView = null;
        moreView.setOnClickListener(null);
        moreView = null;
        balanceView.setOnClickListener(null);
        balanceView = null;
        userView.setOnClickListener(null);
        userView = null;
    }
}
