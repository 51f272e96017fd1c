/*
 * Connects ScrollSubscribeView's annotated fields and click handler to its views with
 * ButterKnife's Utils helpers. The constructor looks up each required id in source, casts it and
 * stores it in the target. For each clickable id it installs a DebouncingOnClickListener that
 * forwards to target.onClick, and it keeps those views here so unbind can detach them. unbind
 * clears fields and listeners and may run only once. Construction must follow inflation into
 * source, or the required lookups fail.
 */
package com.garrolin.appread.component;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appread.R;

public class ScrollSubscribeView_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings were already released.
   */
  private ScrollSubscribeView target;

  /**
   * This and the following view fields are held only so unbind can remove the listeners set on
   * them.
   */
  private View autoView;

  private View batchView;

  private View userView;

  private View buttonView;

  private View rewardView;

  private View subscribeView;

  @UiThread
  public ScrollSubscribeView_ViewBinding(ScrollSubscribeView target) {
    // The view is its own layout root, so it serves as both target and search source.
    this(target, target);
  }

  @UiThread
  public ScrollSubscribeView_ViewBinding(final ScrollSubscribeView target, View source) {
    this.target = target;

    // Required lookups throw if the id is absent or has another type; the quoted text names the
    // field in that error.
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    View view;
    // tv_auto is both a field and a click target, so it is found once, cast, and then given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_auto, "field 'tvAuto' and method 'onClick'");
    target.tvAuto = Utils.castView(view, R.id.tv_auto, "field 'tvAuto'", TextView.class);
    autoView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one is
    // released, so one quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSubscribe = Utils.findRequiredViewAsType(source, R.id.tv_subscribe, "field 'tvSubscribe'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_batch, "field 'tvBatch' and method 'onClick'");
    target.tvBatch = Utils.castView(view, R.id.tv_batch, "field 'tvBatch'", TextView.class);
    batchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user, "field 'tvUser' and method 'onClick'");
    target.tvUser = Utils.castView(view, R.id.tv_user, "field 'tvUser'", TextView.class);
    userView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onClick'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", TextView.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlMember = Utils.findRequiredViewAsType(source, R.id.rl_member, "field 'rlMember'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_reward, "field 'rlReward' and method 'onClick'");
    target.rlReward = Utils.castView(view, R.id.rl_reward, "field 'rlReward'", RelativeLayout.class);
    rewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_subscribe has no field: it is looked up only to attach the click handler and kept in
    // subscribeView for unbind.
    view = Utils.findRequiredView(source, R.id.rl_subscribe, "method 'onClick'");
    subscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScrollSubscribeView target = this.target;
    // A second unbind fails fast instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfo = null;
    target.tvAuto = null;
    target.tvSubscribe = null;
    target.tvDiscount = null;
    target.tvBatch = null;
    target.tvTime = null;
    target.tvUser = null;
    target.tvMember = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvButton = null;
    target.rlMember = null;
    target.rlReward = null;

    // Listeners are removed so the released views no longer call into the target.
    autoView.setOnClickListener(null);
    autoView = null;
    batchView.setOnClickListener(null);
    batchView = null;
    userView.setOnClickListener(null);
    userView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
    rewardView.setOnClickListener(null);
    rewardView = null;
    subscribeView.setOnClickListener(null);
    subscribeView = null;
  }
}
