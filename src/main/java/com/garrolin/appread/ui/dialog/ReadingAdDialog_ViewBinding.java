/*
 * Connects ReadingAdDialog's annotated view fields to views found by id and routes clicks on the
 * reward, charge and close views to the dialog's onClick. The constructor looks up each view and
 * fails at once when one is missing or has the wrong type. It keeps the three clickable views so
 * that unbind can later detach their listeners. unbind then clears the dialog's fields and may run
 * only once.
 */
package com.garrolin.appread.ui.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appread.R;
import com.garrolin.libbase.widget.MyRelativeLayout;

public class ReadingAdDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses the null value to detect a second call.
   */
  private ReadingAdDialog target;

  private View rewardView;

  private View chargeView;

  private View closeView;

  @UiThread
  public ReadingAdDialog_ViewBinding(ReadingAdDialog target) {
    // The dialog serves as both the target and the source in which views are looked up.
    this(target, target);
  }

  @UiThread
  public ReadingAdDialog_ViewBinding(final ReadingAdDialog target, View source) {
    this.target = target;

    target.rlAd = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'rlAd'", MyRelativeLayout.class);
    View view;
    // findRequiredView throws when the id is absent, so every layout variant chosen in getLayoutId
    // must contain each of these views.
    view = Utils.findRequiredView(source, R.id.tv_reward, "field 'tvReward' and method 'onClick'");
    target.tvReward = Utils.castView(view, R.id.tv_reward, "field 'tvReward'", TextView.class);
    rewardView = view;
    // DebouncingOnClickListener drops a click that comes right after another debounced click, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_charge, "field 'tvCharge' and method 'onClick'");
    target.tvCharge = Utils.castView(view, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    chargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are only looked up and cast to their field type.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadingAdDialog target = this.target;
    // Clearing target first marks the binding as released, so a second unbind throws instead of
    // touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAd = null;
    target.tvReward = null;
    target.tvCharge = null;
    target.ivClose = null;
    target.tvTime = null;
    target.flContent = null;
    target.tvTitle = null;

    // Removing the listeners drops the views' references to the dialog, and the views themselves
    // are then released.
    rewardView.setOnClickListener(null);
    rewardView = null;
    chargeView.setOnClickListener(null);
    chargeView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
