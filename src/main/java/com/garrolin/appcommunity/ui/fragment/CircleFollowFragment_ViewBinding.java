/*
 * Connects a CircleFollowFragment to its inflated layout. The constructor looks up the list, state
 * and refresh views by id in the given root and stores them in the fragment's fields. unbind
 * clears those fields again and drops the fragment reference, so only one unbind per binding
 * succeeds.
 */
package com.garrolin.appcommunity.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.StateView;

public class CircleFollowFragment_ViewBinding implements Unbinder {
  private CircleFollowFragment target;

  @UiThread
  public CircleFollowFragment_ViewBinding(CircleFollowFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleFollowFragment target = this.target;
    // The first unbind nulls the reference, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.stateView = null;
    target.mFreshView = null;
  }
}
