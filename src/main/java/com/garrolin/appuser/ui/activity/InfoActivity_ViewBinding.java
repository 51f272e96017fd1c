/*
 * Binds InfoActivity's five SuperTextView rows and its refresh layout, and sends clicks on each of
 * the five rows to target.onClick. Each row is looked up once, cast to its field type, stored both
 * on the activity and in a local field here, and then given a debouncing click listener. unbind
 * nulls the activity's fields and uses the stored row references to detach every listener, so the
 * rows no longer hold the activity after unbinding.
 */
package com.garrolin.appuser.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.garrolin.appuser.R;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;

public class InfoActivity_ViewBinding implements Unbinder {
  private InfoActivity target;

  /**
   * Each row is kept here only so that unbind can remove its click listener.
   */
  private View idView;

  private View wxView;

  private View phoneView;

  private View qqView;

  private View unregisterView;

  @UiThread
  public InfoActivity_ViewBinding(InfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoActivity_ViewBinding(final InfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, and castView throws if the view is not a
    // SuperTextView, so a layout mismatch fails at bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.tv_id, "field 'tvId' and method 'onClick'");
    target.tvId = Utils.castView(view, R.id.tv_id, "field 'tvId'", SuperTextView.class);
    idView = view;
    // The debouncing listener drops clicks that arrive in quick succession before passing the view
    // on to the activity's shared onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx, "field 'tvWx' and method 'onClick'");
    target.tvWx = Utils.castView(view, R.id.tv_wx, "field 'tvWx'", SuperTextView.class);
    wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClick'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", SuperTextView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq, "field 'tvQq' and method 'onClick'");
    target.tvQq = Utils.castView(view, R.id.tv_qq, "field 'tvQq'", SuperTextView.class);
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unregister, "field 'tvUnregister' and method 'onClick'");
    target.tvUnregister = Utils.castView(view, R.id.tv_unregister, "field 'tvUnregister'", SuperTextView.class);
    unregisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The refresh layout has no click handler, so no reference is kept for unbind.
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoActivity target = this.target;
    // The target is nulled first, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvId = null;
    target.tvWx = null;
    target.tvPhone = null;
    target.tvQq = null;
    target.tvUnregister = null;
    target.mFreshView = null;

    // Detaching listeners drops the anonymous classes that capture the activity.
    idView.setOnClickListener(null);
    idView = null;
    wxView.setOnClickListener(null);
    wxView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    unregisterView.setOnClickListener(null);
    unregisterView = null;
  }
}
