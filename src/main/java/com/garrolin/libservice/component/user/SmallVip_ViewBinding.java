/*
 * Butter Knife binding that looks up SmallVip's ivVip by id, requiring an ImageView, and nulls it
 * again on unbind. The one-argument form searches the target itself.
 */
package com.garrolin.libservice.component.user;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.libservice.R;

public class SmallVip_ViewBinding implements Unbinder {
    private SmallVip target;

    @UiThread
    public SmallVip_ViewBinding(SmallVip target) {
        this(target, target);
    }

    @UiThread
    public SmallVip_ViewBinding(SmallVip target, View source) {
        this.target = target;

        target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SmallVip target = this.target;
        // A second unbind throws because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivVip = null;
    }
}
