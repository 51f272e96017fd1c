/*
 * Looks up the list, state view and refresh layout of ConsumeActivity and stores them in its
 * fields, then nulls those fields again in unbind.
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
import com.garrolin.libservice.component.common.StateView;

public class ConsumeActivity_ViewBinding implements Unbinder {
  private ConsumeActivity activity;

  @UiThread
  public ConsumeActivity_ViewBinding(ConsumeActivity target) {
    // Without an explicit root, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumeActivity_ViewBinding(ConsumeActivity target, View source) {
    this.activity = target;

    // Throws if the id is missing or the view has another type; the quoted field name appears in
    // that error message.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumeActivity target = this.activity;
    // The activity reference is nulled on the first unbind, so a second call throws here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    target.rvList = null;
    target.stateView = null;
    target.mFreshView = null;
  }
}
