/*
 * Binds WebActivity's content layout and privacy bar from the given root view and routes taps on
 * tv_yes and tv_no to WebActivity.onClick. The one-argument constructor uses the window's decor
 * view as that root. unbind clears the activity's fields and both listeners, and throws if called
 * a second time.
 */
package com.garrolin.libservice.component.web;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.libservice.R;

public class WebActivity_ViewBinding implements Unbinder {
    private WebActivity target;

    private View bSortView;

    private View bCollectView;

    @UiThread
    public WebActivity_ViewBinding(WebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebActivity_ViewBinding(final WebActivity target, View view) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so
        // the activity never gets a null or wrongly typed view here.
        target.mContentLayout = Utils.findRequiredViewAsType(view, R.id.contentLayout, "field 'mContentLayout'", LinearLayout.class);
        target.rlPrivacy = Utils.findRequiredViewAsType(view, R.id.rl_privacy, "field 'rlPrivacy'", RelativeLayout.class);
        View view2 = Utils.findRequiredView(view, R.id.tv_yes, "method 'onClick'");
        this.bSortView = view2;
        // DebouncingOnClickListener drops rapid repeat taps before they reach onClick.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2 = Utils.findRequiredView(view, R.id.tv_no, "method 'onClick'");
        this.bCollectView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WebActivity target = this.target;
        // The target reference doubles as the bound state: clearing it first is what makes a
        // second unbind reach the IllegalStateException.
        if (target != null) {
            this.target = null;
            target.mContentLayout = null;
            target.rlPrivacy = null;
            this.bSortView.setOnClickListener(null);
            this.bSortView = null;
            this.bCollectView.setOnClickListener(null);
            this.bCollectView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
