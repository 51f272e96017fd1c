/*
 * Connects CustomActivity's view fields and click handling to a layout through ButterKnife's
 * Utils. The two-argument constructor finds each view under the source by id and stores it on the
 * target. Five of those views are also kept in private fields and get a debouncing listener that
 * forwards to target.onClick, which must tell them apart by view id. unbind reverses this by
 * nulling the target's fields and detaching those five listeners, and it works only once per
 * instance.
 */
package com.garrolin.appread.ui.activity;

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
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.BarView;

public class CustomActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  private CustomActivity target;

  /**
   * Kept only so unbind can remove its listener, and the other click-view fields below serve the
   * same purpose.
   */
  private View allClickView;

  private View balanceClickView;

  private View chargeClickView;

  private View moreClickView;

  private View subClickView;

  @UiThread
  public CustomActivity_ViewBinding(CustomActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomActivity_ViewBinding(final CustomActivity target, View source) {
    this.target = target;

    // Reused for each view that is both a field and a click target, so it can be cast to the field
    // type and also receive a listener.
    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.barView = Utils.findRequiredViewAsType(source, R.id.barView, "field 'barView'", BarView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    // findRequiredView throws an exception naming the field and method when the id is absent, so a
    // layout missing one of these ids fails binding instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_balance, "field 'tvBalance' and method 'onClick'");
    target.tvBalance = Utils.castView(view, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    balanceClickView = view;
    // After one click, DebouncingOnClickListener drops further clicks on any debounced view until
    // a re-enable posted to the main thread runs, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.ivCharge = Utils.findRequiredViewAsType(source, R.id.iv_charge, "field 'ivCharge'", ImageView.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_charge, "field 'rlCharge' and method 'onClick'");
    // The view with id rl_charge is cast to LinearLayout, not RelativeLayout, so castView throws
    // unless the layout declares it as a LinearLayout or a subclass of it.
    target.rlCharge = Utils.castView(view, R.id.rl_charge, "field 'rlCharge'", LinearLayout.class);
    chargeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'rlMore' and method 'onClick'");
    target.rlMore = Utils.castView(view, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
    moreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tvSub' and method 'onClick'");
    target.tvSub = Utils.castView(view, R.id.tv_sub, "field 'tvSub'", TextView.class);
    subClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    allClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomActivity target = this.target;
    // A second call throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree.
    target.rvList = null;
    target.barView = null;
    target.tvTotal = null;
    target.tvBalance = null;
    target.rlTop = null;
    target.ivCharge = null;
    target.tvCharge = null;
    target.rlCharge = null;
    target.rlMore = null;
    target.llBottom = null;
    target.tvSub = null;
    target.tvAll = null;
    target.tvDiscount = null;
    target.mFreshView = null;

    // Removing the listeners breaks the reference from each view to the activity, which each
    // anonymous listener holds through target.
    balanceClickView.setOnClickListener(null);
    balanceClickView = null;
    chargeClickView.setOnClickListener(null);
    chargeClickView = null;
    moreClickView.setOnClickListener(null);
    moreClickView = null;
    subClickView.setOnClickListener(null);
    subClickView = null;
    allClickView.setOnClickListener(null);
    allClickView = null;
  }
}
