/*
 * Binds ChargeActivity's view fields by id from a source view, the window's decor view by default,
 * and routes taps on five of them to ChargeActivity.onClick. Each clickable view is also kept in a
 * field of this class so unbind can remove its listener. unbind nulls every bound field and
 * listener and can run only once. Binding must happen after the activity's layout is set, since
 * every lookup is required.
 */
package com.garrolin.appuser.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appuser.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.BarView;

public class ChargeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null marks a binding that is already cleared.
   */
  private ChargeActivity target;

  /**
   * This and the other click-view fields hold the views whose listeners unbind must remove.
   */
  private View wxClickView;

  private View aliClickView;

  private View chargeClickView;

  private View specialDetailClickView;

  private View moreClickView;

  @UiThread
  public ChargeActivity_ViewBinding(ChargeActivity target) {
    // The decor view contains the whole content layout, so every id can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeActivity_ViewBinding(final ChargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.barView = Utils.findRequiredViewAsType(source, R.id.barView, "field 'barView'", BarView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefreshLayout.class);
    // Clickable views are found once, then cast for the field and reused for the listener, so one
    // lookup serves both.
    view = Utils.findRequiredView(source, R.id.rl_wx, "field 'rlWx' and method 'onClick'");
    target.rlWx = Utils.castView(view, R.id.rl_wx, "field 'rlWx'", RelativeLayout.class);
    wxClickView = view;
    // DebouncingOnClickListener filters rapid repeated taps before calling doClick, which hands
    // the view to onClick so it can branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ali, "field 'rlAli' and method 'onClick'");
    target.rlAli = Utils.castView(view, R.id.rl_ali, "field 'rlAli'", RelativeLayout.class);
    aliClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_charge, "field 'tvCharge' and method 'onClick'");
    target.tvCharge = Utils.castView(view, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    chargeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.tvSpecial = Utils.findRequiredViewAsType(source, R.id.tv_special, "field 'tvSpecial'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_special_detail, "field 'tvSpecialDetail' and method 'onClick'");
    target.tvSpecialDetail = Utils.castView(view, R.id.tv_special_detail, "field 'tvSpecialDetail'", TextView.class);
    specialDetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlSpecial = Utils.findRequiredViewAsType(source, R.id.rl_special, "field 'rlSpecial'", LinearLayout.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
    target.tvWxFree = Utils.findRequiredViewAsType(source, R.id.tvWxFree, "field 'tvWxFree'", TextView.class);
    target.tvAliFree = Utils.findRequiredViewAsType(source, R.id.tvAliFree, "field 'tvAliFree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'rlMore' and method 'onClick'");
    target.rlMore = Utils.castView(view, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
    moreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPay = Utils.findRequiredViewAsType(source, R.id.llPay, "field 'llPay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeActivity target = this.target;
    // A second unbind fails here rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so an unbind that fails part-way still counts as done.
    this.target = null;

    target.barView = null;
    target.tvBalance = null;
    target.tvCoin = null;
    target.rvList = null;
    target.mFreshView = null;
    target.rlWx = null;
    target.rlAli = null;
    target.tvCharge = null;
    target.tvVip = null;
    target.tvSpecial = null;
    target.tvSpecialDetail = null;
    target.rlSpecial = null;
    target.tvAction = null;
    target.tvWxFree = null;
    target.tvAliFree = null;
    target.rlMore = null;
    target.llPay = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the activity.
    wxClickView.setOnClickListener(null);
    wxClickView = null;
    aliClickView.setOnClickListener(null);
    aliClickView = null;
    chargeClickView.setOnClickListener(null);
    chargeClickView = null;
    specialDetailClickView.setOnClickListener(null);
    specialDetailClickView = null;
    moreClickView.setOnClickListener(null);
    moreClickView = null;
  }
}
