/*
 * Attaches a CommunityCollectionFragment to its layout by looking up the list, the state view and
 * the root RelativeLayout by id and storing them in the fragment. unbind nulls those fields and
 * drops the fragment reference, so it can run only once per binding.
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

public class CommunityCollectionFragment_ViewBinding implements Unbinder {
  private CommunityCollectionFragment target;

  @UiThread
  public CommunityCollectionFragment_ViewBinding(CommunityCollectionFragment target, View source) {
    this.target = target;

    // These lookups are required: a missing id or a wrong view type raises an error that names the
    // field.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", MyRecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    target.rlChild = Utils.findRequiredViewAsType(source, R.id.rl_child, "field 'rlChild'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityCollectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any repeat call fails the check above.
    this.target = null;

    target.rvList = null;
    target.stateView = null;
    target.rlChild = null;
  }
}
