/*
 * Binds CircleActivity's annotated view fields from a root view and wires the back and add buttons
 * to its onClick. The constructor looks up each id and requires it to exist with the expected
 * type, so the layout must already be set. Both click listeners are debouncing, so rapid repeat
 * taps reach onClick once. unbind nulls every field and detaches both listeners, after which the
 * activity's view fields must not be used.
 */
package com.garrolin.appcommunity.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.component.CircleBarHeader;
import com.garrolin.appcommunity.component.header.CircleDetailHeader;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.community.SortView;

public class CircleActivity_ViewBinding implements Unbinder {
  private CircleActivity target;

  private View ivLeftView;

  private View ivAddView;

  @UiThread
  public CircleActivity_ViewBinding(CircleActivity target) {
    // Uses the window's decor view as the root, so it must run after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleActivity_ViewBinding(final CircleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, naming the field in the message.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // Both buttons share the activity's onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewBar = Utils.findRequiredViewAsType(source, R.id.viewBar, "field 'viewBar'", CircleBarHeader.class);
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
    target.viewDetail = Utils.findRequiredViewAsType(source, R.id.viewDetail, "field 'viewDetail'", CircleDetailHeader.class);
    target.viewSort = Utils.findRequiredViewAsType(source, R.id.viewSort, "field 'viewSort'", SortView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.blurView = Utils.findRequiredView(source, R.id.view_blur, "field 'blurView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.ivLeft = null;
    target.viewBar = null;
    target.rlBar = null;
    target.viewDetail = null;
    target.viewSort = null;
    target.appBarLayout = null;
    target.rvList = null;
    target.mFreshView = null;
    target.ivAdd = null;
    target.blurView = null;

    // Detaches the listeners so the views no longer hold references back to the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}
