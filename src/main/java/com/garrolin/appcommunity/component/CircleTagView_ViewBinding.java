/*
 * Binds CircleTagView's image and label fields from a source view and nulls them on unbind, which
 * may be called once.
 */
package com.garrolin.appcommunity.component;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.CircleImageView;
import com.garrolin.appcommunity.R;

public class CircleTagView_ViewBinding implements Unbinder {
    private CircleTagView target;

    @UiThread
    public CircleTagView_ViewBinding(CircleTagView target) {
        this(target, target);
    }

    @UiThread
    public CircleTagView_ViewBinding(CircleTagView target, View source) {
        this.target = target;

        // Each lookup throws with the field name in its message if the id is missing or the view
        // has another type, so the layout must contain both ids.
        target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_item_tag, "field 'ivTag'", CircleImageView.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_item_tag, "field 'tvTag'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleTagView target = this.target;
        // A second unbind throws IllegalStateException here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTag = null;
        target.tvTag = null;
    }
}
