/*
 * Butter Knife binding that fills HeaderView's four image fields from the view tree and clears
 * them again. Construction looks up each view by id and fails if one is missing or of another
 * type. The one-argument constructor searches inside the target itself.
 */
package com.garrolin.libservice.component.user;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.libservice.R;

public class HeaderView_ViewBinding implements Unbinder {
    private HeaderView target;

    @UiThread
    public HeaderView_ViewBinding(HeaderView target) {
        this(target, target);
    }

    @UiThread
    public HeaderView_ViewBinding(HeaderView target, View source) {
        this.target = target;

        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.ivFrame = Utils.findRequiredViewAsType(source, R.id.iv_frame, "field 'ivFrame'", ImageView.class);
        target.ivBorder = Utils.findRequiredViewAsType(source, R.id.iv_border, "field 'ivBorder'", ImageView.class);
        target.ivThin = Utils.findRequiredViewAsType(source, R.id.iv_thin, "field 'ivThin'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HeaderView target = this.target;
        // A second unbind fails fast instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first marks the binding as spent before the fields are cleared.
        this.target = null;

        target.ivAvatar = null;
        target.ivFrame = null;
        target.ivBorder = null;
        target.ivThin = null;
    }
}
