/*
 * Fills UserBlogFragment's list, state view and content layout from the layout by id. unbind
 * clears all three fields and may run only once.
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
 * 用户动态
 */
public class UserBlogFragment_ViewBinding implements Unbinder {

  private UserBlogFragment target;

  @UiThread
  public UserBlogFragment_ViewBinding(UserBlogFragment mTarget, View source) {
    target = mTarget;
    // The list id here is rv_list, unlike rvList in the tag fragments, so this screen's layout
    // must use that id.
    mTarget.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    mTarget.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    mTarget.rlContent = Utils.findRequiredViewAsType(source,R.id.rl_content,"field 'rlContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserBlogFragment mTarget = target;
    // A null target means unbind already ran, so a second call throws.
    if (mTarget == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    mTarget.rvList = null;
    mTarget.stateView = null;
    mTarget.rlContent = null;
  }
}
