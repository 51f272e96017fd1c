/*
 * Binds the AccountFragment's views from a source view. tvBalance and tvVip are plain fields,
 * while tvCoin, tvCharge, tvOrder, tvConsume and tvUser also get DebouncingOnClickListeners. Those
 * listeners all forward to the fragment's one onClick, which picks its action by view id. unbind
 * nulls every bound field and removes the five listeners, and it may run only once.
 */
package com.garrolin.appuser.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.garrolin.appuser.R;

public class AccountFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings were already released.
   */
  private AccountFragment target;
  /**
   * These five views are kept only so that unbind can detach their click listeners.
   */
  private View coinView;
  private View chargeView;
  private View orderView;
  private View consumeView;
  private View userView;

  @UiThread
  public AccountFragment_ViewBinding(final AccountFragment target, View source) {
    this.target = target;

    // Views without click handling are found and type-checked in one call, so there is no listener
    // to store.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    View view;
    // Found as a plain View first so the same reference serves both the field cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_coin, "field 'tvCoin' and method 'onClick'");
    target.tvCoin = Utils.castView(view, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    coinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_charge, "field 'tvCharge' and method 'onClick'");
    target.tvCharge = Utils.castView(view, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    chargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onClick'");
    // The order, consume and user rows are cast to SuperTextView, not TextView, to match the
    // fragment's field types.
    target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", SuperTextView.class);
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_consume, "field 'tvConsume' and method 'onClick'");
    target.tvConsume = Utils.castView(view, R.id.tv_consume, "field 'tvConsume'", SuperTextView.class);
    consumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user, "field 'tvUser' and method 'onClick'");
    target.tvUser = Utils.castView(view, R.id.tv_user, "field 'tvUser'", SuperTextView.class);
    userView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountFragment target = this.target;
    // A second unbind fails here instead of failing later on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;
    target.tvCoin = null;
    target.tvCharge = null;
    target.tvVip = null;
    target.tvOrder = null;
    target.tvConsume = null;
    target.tvUser = null;

    // Detaching each listener drops its reference to the fragment, so the views no longer keep it
    // reachable.
    coinView.setOnClickListener(null);
    coinView = null;
    chargeView.setOnClickListener(null);
    chargeView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    consumeView.setOnClickListener(null);
    consumeView = null;
    userView.setOnClickListener(null);
    userView = null;
  }
}
