/*
 * Binds RepoActivity's list, refresh layout, filter bar, summary text, title bar and search icon
 * fields to views found by id, and sends clicks on the summary text and the search icon to
 * RepoActivity.onClick. The two clickable views are also kept in fields of this class, so unbind
 * can detach their listeners after nulling the activity's fields. Calling unbind a second time
 * throws IllegalStateException because the target reference is cleared first.
 */
package com.garrolin.apphome.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.BarView;

public class RepoActivity_ViewBinding implements Unbinder {
  private RepoActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View tvParamsView;

  private View ivSearchView;

  @UiThread
  public RepoActivity_ViewBinding(RepoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepoActivity_ViewBinding(final RepoActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefreshLayout.class);
    View view;
    // Lookup and type check are done in two steps so the untyped view can be stored for unbind and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_params, "field 'tvParams' and method 'onClick'");
    target.tvParams = Utils.castView(view, R.id.tv_params, "field 'tvParams'", TextView.class);
    tvParamsView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click from a
    // bound view is still being handled, then calls onClick with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlParams = Utils.findRequiredViewAsType(source, R.id.rl_params, "field 'rlParams'", RelativeLayout.class);
    target.barView = Utils.findRequiredViewAsType(source, R.id.barView, "field 'barView'", BarView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RepoActivity target = this.target;
    // Nulling target before the fields means any later unbind call fails here instead of touching
    // a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.mFreshView = null;
    target.tvParams = null;
    target.rlParams = null;
    target.barView = null;
    target.ivSearch = null;

    // Removing the listeners drops the anonymous classes' reference to the activity held by the
    // views.
    tvParamsView.setOnClickListener(null);
    tvParamsView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
