/*
 * Fills SearchRecFragment's list and state view fields from the given root view by id and type,
 * and nulls them again on unbind. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.garrolin.apphome.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.component.common.StateView;

public class SearchRecFragment_ViewBinding implements Unbinder {

  private SearchRecFragment target;

  @UiThread
  public SearchRecFragment_ViewBinding(SearchRecFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchRecFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail fast.
    this.target = null;

    target.rvList = null;
    target.stateView = null;
  }
}
