/*
 * Connects a GiftDialog to the views in its layout. The constructor looks up each required view by
 * id and stores it in the dialog's fields. Clicks on six of them (balance, less, count, more, go
 * and charge) are sent to the dialog's single onClick handler. Those six views are also kept in
 * this object's own fields, so unbind can detach their listeners later. The binding is built on
 * the UI thread, and unbind may run only once; after it the dialog's view fields are null, so
 * dialog code must not touch them.
 */
package com.garrolin.appread.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appread.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;

public class GiftDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value here is what marks the bindings as
   * already cleared.
   */
  private GiftDialog target;

  /**
   * Kept only so unbind can remove the click listener. The same view object also sits in
   * target.tvBalance, which unbind nulls separately.
   */
  private View balanceView;

  private View lessView;

  private View countView;

  private View moreView;

  private View goView;

  private View chargeView;

  @UiThread
  public GiftDialog_ViewBinding(GiftDialog target) {
    // Uses the target itself as the root view to search, so GiftDialog must be passable as a View.
    this(target, target);
  }

  @UiThread
  public GiftDialog_ViewBinding(final GiftDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id, with a message naming the field and method
    // that needed it, so a layout without it cannot bind silently.
    view = Utils.findRequiredView(source, R.id.tv_balance, "field 'tvBalance' and method 'onClick'");
    target.tvBalance = Utils.castView(view, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    balanceView = view;
    // Each clickable view gets its own listener, but all of them forward to the same
    // target.onClick, which must tell the views apart by id. The debouncing base class drops rapid
    // repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step and are not remembered
    // here, because unbind only needs to clear the dialog's field.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // rl_other is cast to LinearLayout, so the layout's view for this id must be a LinearLayout or
    // binding throws.
    target.rlOther = Utils.findRequiredViewAsType(source, R.id.rl_other, "field 'rlOther'", LinearLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_less, "field 'ivLess' and method 'onClick'");
    target.ivLess = Utils.castView(view, R.id.iv_less, "field 'ivLess'", ImageView.class);
    lessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_count, "field 'tvCount' and method 'onClick'");
    target.tvCount = Utils.castView(view, R.id.tv_count, "field 'tvCount'", TextView.class);
    countView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go, "field 'tvGo' and method 'onClick'");
    target.tvGo = Utils.castView(view, R.id.tv_go, "field 'tvGo'", TextView.class);
    goView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvTab = Utils.findRequiredViewAsType(source, R.id.rvTab, "field 'rvTab'", MyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_charge, "field 'rlCharge' and method 'onClick'");
    target.rlCharge = Utils.castView(view, R.id.rl_charge, "field 'rlCharge'", RelativeLayout.class);
    chargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvBroad = Utils.findRequiredViewAsType(source, R.id.tv_broad, "field 'tvBroad'", TextView.class);
    target.rlCount = Utils.findRequiredViewAsType(source, R.id.rl_count, "field 'rlCount'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftDialog target = this.target;
    // A second unbind finds target already null and throws here, so unbind must be called once per
    // binding.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so that the guard above trips on any later call.
    this.target = null;

    target.tvBalance = null;
    target.rvList = null;
    target.ivBg = null;
    target.tvItem = null;
    target.tvTip = null;
    target.rlOther = null;
    target.rlContent = null;
    target.tvType = null;
    target.ivLess = null;
    target.tvCount = null;
    target.ivMore = null;
    target.tvGo = null;
    target.rvTab = null;
    target.rlCharge = null;
    target.tvInfo = null;
    target.tvBroad = null;
    target.rlCount = null;

    // Removing each listener drops the anonymous listener object, which holds the dialog through
    // the captured target.
    balanceView.setOnClickListener(null);
    balanceView = null;
    lessView.setOnClickListener(null);
    lessView = null;
    countView.setOnClickListener(null);
    countView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    goView.setOnClickListener(null);
    goView = null;
    chargeView.setOnClickListener(null);
    chargeView = null;
  }
}
