/*
 * Binds GroupActivity's five view fields by id from a root view, which is the window's decor view
 * when only the activity is given, and sends clicks on the option icon to the activity's onClick
 * through a debouncing listener. unbind nulls those fields and detaches the click listener;
 * because target is cleared on the first call, a second unbind throws IllegalStateException.
 */
package com.garrolin.appuser.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appuser.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;

public class GroupActivity_ViewBinding implements Unbinder {
  private GroupActivity target;

  /**
   * Held so unbind can remove the click listener from the same view it was set on.
   */
  private View view6116;

  @UiThread
  public GroupActivity_ViewBinding(GroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupActivity_ViewBinding(final GroupActivity target, View source) {
    this.target = target;

    View view;
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // The option icon is looked up once and serves both the field and the click listener, so the
    // error text names both.
    view = Utils.findRequiredView(source, R.id.iv_option, "field 'ivOption' and method 'onClick'");
    target.ivOption = Utils.castView(view, R.id.iv_option, "field 'ivOption'", ImageView.class);
    view6116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_List, "field 'rvList'", MyRecyclerView.class);
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGroup = null;
    target.tvCount = null;
    target.ivOption = null;
    target.rvList = null;
    target.mFreshView = null;

    view6116.setOnClickListener(null);
    view6116 = null;
  }
}
