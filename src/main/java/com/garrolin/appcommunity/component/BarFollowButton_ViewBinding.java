/*
 * Attaches BarFollowButton's label field to its view inside a source view and detaches it again.
 * The binding holds the target until unbind, which may run only once.
 */
package com.garrolin.appcommunity.component;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;

public class BarFollowButton_ViewBinding implements Unbinder {
    private BarFollowButton target;

    @UiThread
    public BarFollowButton_ViewBinding(BarFollowButton target) {
        this(target, target);
    }

    @UiThread
    public BarFollowButton_ViewBinding(BarFollowButton target, View source) {
        this.target = target;

        // Fails with an exception naming tvFollow if the source has no view with this id or that
        // view is not a TextView.
        target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BarFollowButton target = this.target;
        // Clearing target before nulling fields makes a second unbind fail here instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFollow = null;
    }
}
