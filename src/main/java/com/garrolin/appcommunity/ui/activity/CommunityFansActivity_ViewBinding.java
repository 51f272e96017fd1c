/*
 * Binds the four required views of a CommunityFansActivity from a root view into its fields and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as the root. The two-argument one does the lookups, and each lookup fails with the quoted field
 * name if the id is missing or the view is of the wrong type.
 */
package com.garrolin.appcommunity.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.BarView;
import com.garrolin.libservice.component.common.StateView;

public class CommunityFansActivity_ViewBinding implements Unbinder {
  private CommunityFansActivity target;

  @UiThread
  public CommunityFansActivity_ViewBinding(CommunityFansActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityFansActivity_ViewBinding(CommunityFansActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefreshLayout.class);
    target.barView = Utils.findRequiredViewAsType(source, R.id.barView, "field 'barView'", BarView.class);
    target.viewState = Utils.findRequiredViewAsType(source, R.id.view_state, "field 'viewState'", StateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityFansActivity target = this.target;
    // Unbinding works once: the first call sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so the state check above catches a repeat call even
    // while the fields are being nulled.
    this.target = null;

    target.rvList = null;
    target.mFreshView = null;
    target.barView = null;
    target.viewState = null;
  }
}
