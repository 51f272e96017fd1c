/*
 * Attaches FollowButton's label to its TextView inside a source view and clears it on unbind.
 */
package com.garrolin.appcommunity.component;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;

public class FollowButton_ViewBinding implements Unbinder {
    private FollowButton target;

    @UiThread
    public FollowButton_ViewBinding(FollowButton target) {
        this(target, target);
    }

    @UiThread
    public FollowButton_ViewBinding(FollowButton target, View source) {
        this.target = target;

        // Throws naming tvFollow if the id is missing or its view is not a TextView.
        target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FollowButton target = this.target;
        // Nulling target before clearing fields makes a second unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFollow = null;
    }
}
