/*
 * Looks up RankNovelFragment's six view fields by id in the given root view, casts them to their
 * declared types and stores them in the fragment. unbind then clears them, and the fragment must
 * not use them afterwards. findRequiredViewAsType throws if an id is missing or the view has
 * another type.
 */
package com.garrolin.apphome.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.apphome.component.header.SortHeader;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.StateView;

public class RankNovelFragment_ViewBinding implements Unbinder {

  private RankNovelFragment target;

  @UiThread
  public RankNovelFragment_ViewBinding(RankNovelFragment target, View source) {
    this.target = target;

    target.rvParams = Utils.findRequiredViewAsType(source, R.id.rv_params, "field 'rvParams'", MyRecyclerView.class);
    target.rvTab = Utils.findRequiredViewAsType(source, R.id.rv_tab, "field 'rvTab'", MyRecyclerView.class);
    target.headerSort = Utils.findRequiredViewAsType(source, R.id.headerSort, "field 'headerSort'", SortHeader.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankNovelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw IllegalStateException instead of
    // silently clearing the fields again.
    this.target = null;

    // Nulling the fields stops the fragment from holding on to the destroyed view tree after
    // unbinding.
    target.rvParams = null;
    target.rvTab = null;
    target.headerSort = null;
    target.rvList = null;
    target.stateView = null;
    target.mFreshView = null;
  }
}
