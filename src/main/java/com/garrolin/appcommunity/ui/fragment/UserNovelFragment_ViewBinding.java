/*
 * Binds a fragment's list and state view from a root view by id, and unbind clears both fields. A
 * second unbind throws because the stored target is already null.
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

public class UserNovelFragment_ViewBinding implements Unbinder {
  private UserNovelFragment target;

  @UiThread
  public UserNovelFragment_ViewBinding(UserNovelFragment target, View source) {
    this.target = target;

    // These are required lookups, so a missing id or a wrong view type fails in the constructor
    // rather than later.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserNovelFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rvList = null;
    target.stateView = null;
  }
}
