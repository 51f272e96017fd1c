/*
 * Attaches CollectionRepoActivity's list and refresh layout to its fields by looking up their ids
 * under the root view. No click listeners are set here. unbind nulls both fields, and a second
 * call throws.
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

public class CollectionRepoActivity_ViewBinding implements Unbinder {
  private CollectionRepoActivity target;

  @UiThread
  public CollectionRepoActivity_ViewBinding(CollectionRepoActivity target) {
    // The default root is the activity window's decor view, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionRepoActivity_ViewBinding(CollectionRepoActivity target, View source) {
    this.target = target;

    // A missing id makes this lookup throw with a message that names the field.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefreshLayout.class);
  }

  /**
   * Clearing the target before nulling the fields makes a repeated unbind throw at the null check.
   */
  @Override
  @CallSuper
  public void unbind() {
    CollectionRepoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.mFreshView = null;
  }
}
