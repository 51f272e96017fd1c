/*
 * Butter Knife binding that looks up SmallLevel's ivLevel by id, requiring an ImageView, and nulls
 * it again on unbind. The one-argument form searches the target itself.
 */
package com.garrolin.libservice.component.user;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.libservice.R;

public class SmallLevel_ViewBinding implements Unbinder {
    private SmallLevel target;

    @UiThread
    public SmallLevel_ViewBinding(SmallLevel target) {
        this(target, target);
    }

    @UiThread
    public SmallLevel_ViewBinding(SmallLevel target, View source) {
        this.target = target;

        target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SmallLevel target = this.target;
        // A second unbind throws because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLevel = null;
    }
}
