/*
 * Binds the five views of a ShelfChildFragment layout to its fields and sends taps on the gift and
 * close icons to the fragment's onClick(View). unbind clears those fields and both listeners once;
 * a second call throws because target is already null.
 */
package com.garrolin.appuser.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appuser.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;

public class ShelfChildFragment_ViewBinding implements Unbinder {
  private ShelfChildFragment target;

  /**
   * Only the two clickable views are kept here, since unbind needs them to remove their listeners.
   */
  private View ivGiftView;

  private View ivCloseView;

  @UiThread
  public ShelfChildFragment_ViewBinding(final ShelfChildFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view is of another class, so the
    // layout must supply all five ids with matching types.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_gift, "field 'ivGift' and method 'onClick'");
    target.ivGift = Utils.castView(view, R.id.iv_gift, "field 'ivGift'", ImageView.class);
    ivGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivDot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'ivDot'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlGift = Utils.findRequiredViewAsType(source, R.id.rl_gift, "field 'rlGift'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShelfChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.ivGift = null;
    target.ivDot = null;
    target.ivClose = null;
    target.rlGift = null;

    // Detaching the listeners drops the path from the views back to this object and to the
    // fragment, both of which the listeners hold.
    ivGiftView.setOnClickListener(null);
    ivGiftView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
