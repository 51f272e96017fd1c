/*
 * Binds ChaptersActivity's four view fields to views found by id, and clears them again on unbind.
 */
package com.garrolin.appread.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appread.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.BarView;
import com.garrolin.libservice.component.common.StateView;

public class ChaptersActivity_ViewBinding implements Unbinder {
  private ChaptersActivity target;

  @UiThread
  public ChaptersActivity_ViewBinding(ChaptersActivity target) {
    // Searches the activity window's decor view, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChaptersActivity_ViewBinding(ChaptersActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws when the id is missing or the view has a different type;
    // the quoted field name is used in that error.
    target.barView = Utils.findRequiredViewAsType(source, R.id.barView, "field 'barView'", BarView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChaptersActivity target = this.target;
    // A second unbind throws, because the first one nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barView = null;
    target.rvList = null;
    target.stateView = null;
    target.mFreshView = null;
  }
}
