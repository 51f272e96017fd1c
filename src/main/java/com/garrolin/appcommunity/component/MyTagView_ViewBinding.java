/*
 * Binds MyTagView's tagContainer field to the tagContainer view and clears it again in unbind.
 */
package com.garrolin.appcommunity.component;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import com.garrolin.appcommunity.R;

public class MyTagView_ViewBinding implements Unbinder {

    private MyTagView target;

    @UiThread
    public MyTagView_ViewBinding(MyTagView target) {
        this(target, target);
    }

    @UiThread
    public MyTagView_ViewBinding(MyTagView target, View source) {
        this.target = target;

        // Binding fails if the layout lacks tagContainer or if that view is not a
        // TagContainerLayout.
        target.tagContainer = Utils.findRequiredViewAsType(source, R.id.tagContainer, "field 'tagContainer'", TagContainerLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyTagView target = this.target;
        // Only one unbind is allowed; the target is cleared first, so a repeat call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tagContainer = null;
    }
}
