/*
 * Binds GameActivity's mContentLayout and barView to the views R.id.contentLayout and
 * R.id.barView, found in the activity's decor view unless another root is passed;
 * findRequiredViewAsType fails, naming the field, when a view is missing or of another type.
 */
package com.garrolin.libservice.component.web;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.libservice.R;
import com.garrolin.libservice.component.common.BarView;

public class GameActivity_ViewBinding implements Unbinder {
    private GameActivity target;

    @UiThread
    public GameActivity_ViewBinding(GameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GameActivity_ViewBinding(GameActivity target, View source) {
        this.target = target;

        target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'mContentLayout'", LinearLayout.class);
        target.barView = Utils.findRequiredViewAsType(source, R.id.barView, "field 'barView'", BarView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind call throw instead of clearing the fields
        // again.
        this.target = null;

        target.mContentLayout = null;
        target.barView = null;
    }
}
