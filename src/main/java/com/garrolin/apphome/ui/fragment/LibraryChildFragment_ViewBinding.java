/*
 * ButterKnife binding that looks up the fragment's three views in the inflated layout when it is
 * constructed and nulls them again in unbind. findRequiredViewAsType fails if an id is missing
 * from the layout or holds a view of another type.
 */
package com.garrolin.apphome.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.apphome.ui.widget.MyNestedScrollView;
import com.garrolin.libservice.component.common.StateView;

public class LibraryChildFragment_ViewBinding implements Unbinder {
    private LibraryChildFragment target;

    @UiThread
    public LibraryChildFragment_ViewBinding(LibraryChildFragment target, View source) {
        this.target = target;
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.scContent = Utils.findRequiredViewAsType(source, R.id.sc_content, "field 'scContent'", MyNestedScrollView.class);
        target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LibraryChildFragment target = this.target;
        // Unbinding is allowed once. A second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llContent = null;
        target.scContent = null;
        target.stateView = null;
    }
}
