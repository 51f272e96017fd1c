/*
 * Finds ActionsActivity's list, state view and refresh layout under a root view and assigns them
 * to the activity's fields; unbind clears them again.
 */
package com.garrolin.appmsg.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appmsg.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.StateView;

/**
 * Binds the list, state view and refresh layout of ActionsActivity; a missing id fails when the
 * binding is created, not later.
 */
public class ActionsActivity_ViewBinding implements Unbinder {
  private ActionsActivity target;

  @UiThread
  public ActionsActivity_ViewBinding(ActionsActivity target) {
    // When no root is given, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActionsActivity_ViewBinding(ActionsActivity target, View source) {
    this.target = target;

    // Each lookup also checks the view's type, and the quoted field name, such as "field
    // 'rvList'", is what an error reports.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionsActivity target = this.target;
    // Calling unbind twice throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so that the activity no longer refers to these views after unbinding.
    target.rvList = null;
    target.stateView = null;
    target.mFreshView = null;
  }
}
