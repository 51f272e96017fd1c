/*
 * Connects BlogBookActivity's view fields to the views found by id under a root view: the window's
 * decor view, or a root passed in by the caller. The cancel and close views also get debouncing
 * click listeners that forward to target.onClick. unbind reverses this by clearing every field and
 * both listeners.
 */
package com.garrolin.appcommunity.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.StateView;

public class BlogBookActivity_ViewBinding implements Unbinder {
  private BlogBookActivity target;

  private View cancelView;
  private View closeView;

  @UiThread
  public BlogBookActivity_ViewBinding(BlogBookActivity target) {
    // The activity's decor view is used as the root, so every id must be found somewhere in its
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlogBookActivity_ViewBinding(final BlogBookActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method if the id is missing,
    // so a layout without tv_cancel cannot bind.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    // The view is kept so that unbind can remove its listener after the activity's field has been
    // cleared.
    cancelView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one press reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.tvShell = Utils.findRequiredViewAsType(source, R.id.tv_shell, "field 'tvShell'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlogBookActivity target = this.target;
    // A second unbind throws. Because target is cleared first, the check catches any repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.rlSearch = null;
    target.tvShell = null;
    target.rvList = null;
    target.mFreshView = null;
    target.etSearch = null;
    target.ivClose = null;
    target.stateView = null;
    target.ivSearch = null;

    // Listeners are detached from the stored views so that the forwarding lambdas no longer reach
    // the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
