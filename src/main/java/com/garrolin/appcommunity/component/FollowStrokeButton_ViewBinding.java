/*
 * Connects FollowStrokeButton's tvFollow field to the tv_follow view and releases it again. The
 * binder keeps its target only until unbind.
 */
package com.garrolin.appcommunity.component;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;

public class FollowStrokeButton_ViewBinding implements Unbinder {

    private FollowStrokeButton target;

    @UiThread
    public FollowStrokeButton_ViewBinding(FollowStrokeButton target) {
        this(target, target);
    }

    @UiThread
    public FollowStrokeButton_ViewBinding(FollowStrokeButton target, View source) {
        this.target = target;

        // Fails if tv_follow is absent or is not a TextView, so the layout must contain it.
        target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FollowStrokeButton target = this.target;
        if (target == null) {
            // A second unbind is rejected rather than silently ignored.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvFollow = null;
    }
}
