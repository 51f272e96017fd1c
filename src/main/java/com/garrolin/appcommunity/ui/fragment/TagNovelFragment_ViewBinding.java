/*
 * Assigns TagNovelFragment's recycler list and state view from the layout by id, and unbind sets
 * both fields back to null.
 */
package com.garrolin.appcommunity.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.component.common.StateView;

/**
 * 标签页作品
 */
public class TagNovelFragment_ViewBinding implements Unbinder {

    private TagNovelFragment target;

    @UiThread
    public TagNovelFragment_ViewBinding(TagNovelFragment mTarget, View source) {
        this.target = mTarget;
        // Each id must be present in the inflated layout; otherwise the lookup throws with the
        // quoted field name.
        mTarget.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", MyRecyclerView.class);
        mTarget.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TagNovelFragment mTarget = this.target;
        // Only one unbind is allowed, and a null target marks the binding as already cleared.
        if (mTarget == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        mTarget.rvList = null;
        mTarget.stateView = null;
    }
}
