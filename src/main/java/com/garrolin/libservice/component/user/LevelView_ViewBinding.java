/*
 * Butter Knife binding for LevelView's tvLevel field. The constructor looks it up by id and
 * requires a TextView, and unbind nulls it.
 */
package com.garrolin.libservice.component.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.libservice.R;

public class LevelView_ViewBinding implements Unbinder {
    private LevelView target;

    @UiThread
    public LevelView_ViewBinding(LevelView target) {
        // Uses the target as its own view root.
        this(target, target);
    }

    @UiThread
    public LevelView_ViewBinding(LevelView target, View source) {
        this.target = target;

        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LevelView target = this.target;
        // Calling unbind twice throws, since the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLevel = null;
    }
}
