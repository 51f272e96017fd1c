/*
 * Looks up the list, state view, refresh layout and title bar of ConsumeDetailActivity and stores
 * them in its fields. unbind clears those fields and the activity reference.
 */
package com.garrolin.appuser.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appuser.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.BarView;
import com.garrolin.libservice.component.common.StateView;

public class ConsumeDetailActivity_ViewBinding implements Unbinder {
  private ConsumeDetailActivity activity;

  @UiThread
  public ConsumeDetailActivity_ViewBinding(ConsumeDetailActivity target) {
    // Searches the activity window's decor view when no root view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumeDetailActivity_ViewBinding(ConsumeDetailActivity target, View source) {
    this.activity = target;

    // Each lookup throws if the id is absent or the view is of another type, naming the field in
    // the message.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefreshLayout.class);
    // The title bar must be bound before initViews runs, because initViews sets its title from
    // orderName.
    target.barView = Utils.findRequiredViewAsType(source, R.id.barView, "field 'barView'", BarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumeDetailActivity target = this.activity;
    // A second unbind throws, because the first one already nulled the activity reference.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    target.rvList = null;
    target.stateView = null;
    target.mFreshView = null;
    target.barView = null;
  }
}
