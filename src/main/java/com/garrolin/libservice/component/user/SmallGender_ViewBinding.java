/*
 * Butter Knife binding that looks up SmallGender's ivGender by id, requiring an ImageView, and
 * nulls it again on unbind. The one-argument form searches the target itself.
 */
package com.garrolin.libservice.component.user;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.libservice.R;

public class SmallGender_ViewBinding implements Unbinder {
    private SmallGender target;

    @UiThread
    public SmallGender_ViewBinding(SmallGender target) {
        this(target, target);
    }

    @UiThread
    public SmallGender_ViewBinding(SmallGender target, View source) {
        this.target = target;

        target.ivGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SmallGender target = this.target;
        // A second unbind throws because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGender = null;
    }
}
