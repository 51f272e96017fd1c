/*
 * Connects CollectionBookActivity to its layout: each bound field is looked up by id under the
 * given root view and assigned straight into the activity. The cancel and close views also route
 * their clicks to the activity's onClick through a debouncing listener. unbind reverses all of
 * this, and a second call throws.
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

public class CollectionBookActivity_ViewBinding implements Unbinder {
  private CollectionBookActivity target;

  /**
   * These two views are kept so that unbind can remove the click listeners it set here.
   */
  private View tvCancelView;

  private View ivCloseView;

  @UiThread
  public CollectionBookActivity_ViewBinding(CollectionBookActivity target) {
    // With no root view given, lookups start at the activity window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionBookActivity_ViewBinding(final CollectionBookActivity target, View source) {
    this.target = target;

    View view;
    // A required view that is missing from the layout makes the lookup throw, and the message
    // names the field and the method that need it.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // Repeated taps within the debounce window reach onClick only once.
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
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
  }

  /**
   * Clears the target first, so a second unbind hits the null check and throws instead of running
   * twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    CollectionBookActivity target = this.target;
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

    // Detaching the listeners drops their references to the activity, which the anonymous
    // listeners hold through target.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
