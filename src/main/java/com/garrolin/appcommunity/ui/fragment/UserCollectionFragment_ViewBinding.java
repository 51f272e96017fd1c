/*
 * Fills UserCollectionFragment's list, state view and content layout by id from the given view,
 * and unbind releases all three field references.
 */
package com.garrolin.appcommunity.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.component.common.StateView;

/**
 * 用户书单
 */
public class UserCollectionFragment_ViewBinding implements Unbinder {

    private UserCollectionFragment target;

    @UiThread
    public UserCollectionFragment_ViewBinding(UserCollectionFragment mTarget, View source) {
        target = mTarget;
        // Each required lookup throws when rv_list, stateView or rl_content is missing, and the
        // message names the field.
        mTarget.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
        mTarget.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
        mTarget.rlContent = Utils.findRequiredViewAsType(source,R.id.rl_content,"field 'rlContent'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserCollectionFragment mTarget = target;
        // target is cleared right after this check, so any repeated unbind reaches the throw.
        if (mTarget == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        mTarget.rvList = null;
        mTarget.stateView = null;
        mTarget.rlContent = null;
    }
}
