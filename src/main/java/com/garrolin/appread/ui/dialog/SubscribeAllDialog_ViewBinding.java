/*
 * Binds the subscribe-all dialog's views and clicks. The constructor finds each required view
 * under source and stores it in the dialog's package-private fields. For the four clickable ids it
 * installs a DebouncingOnClickListener that forwards to the dialog's onClick. Those clickable
 * views are also kept here so unbind can detach their listeners. unbind is single-use: it clears
 * the dialog's fields and its own references, and throws if called again.
 */
package com.garrolin.appread.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appread.R;

public class SubscribeAllDialog_ViewBinding implements Unbinder {
    private SubscribeAllDialog target;
    private View memberView, subscribeView, downloadView, userView;

    @UiThread
    public SubscribeAllDialog_ViewBinding(SubscribeAllDialog target) {
        // Uses the dialog object itself as the root that views are searched from.
        this(target, target);
    }

    @UiThread
    public SubscribeAllDialog_ViewBinding(final SubscribeAllDialog target, View source) {
        this.target = target;
        View view;
        // findRequiredView fails with an exception that quotes the description string when the id
        // is absent from the layout. This keeps a layout mismatch from going unnoticed as a null
        // field.
        view = Utils.findRequiredView(source, R.id.tv_member, "field 'tvMember' and method 'onClick'");
        target.tvMember = Utils.castView(view, R.id.tv_member, "field 'tvMember'", TextView.class);
        memberView = view;
        // ButterKnife's debouncing listener suppresses rapid repeat taps before calling doClick,
        // so a double tap does not fire onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // rlMember is only looked up. It has no click handler, so it is not stored for unbind.
        target.rlMember = Utils.findRequiredViewAsType(source, R.id.rl_member, "field 'rlMember'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_subscribe_all, "field 'tvSubscribe' and method 'onClick'");
        target.tvSubscribe = Utils.castView(view, R.id.tv_subscribe_all, "field 'tvSubscribe'", TextView.class);
        subscribeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onClick'");
        target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
        downloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The dialog's tvBalance field comes from the tv_time id, so a layout must keep that id
        // for the balance text.
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvBalance'", TextView.class);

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
        SubscribeAllDialog target = this.target;
        // The null target marks a finished unbind, so a second call fails fast instead of touching
        // views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every view field the constructor set, so the dialog no longer references views
        // after unbinding.
        target.tvMember = null;
        target.rlMember = null;
        target.tvSubscribe = null;
        target.tvDownload = null;
        target.tvBalance = null;
        target.tvUser = null;

        // Detaches each stored listener, because the anonymous listeners hold the dialog as
        // target.
        memberView.setOnClickListener(null);
        memberView = null;
        subscribeView.setOnClickListener(null);
        subscribeView = null;
        downloadView.setOnClickListener(null);
        downloadView = null;
        userView.setOnClickListener(null);
        userView = null;
    }
}
