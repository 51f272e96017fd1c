/*
 * Binds PreferActivity's category list, confirm button and gender views, and sends clicks on
 * confirm and on the two gender layouts to target.onClick. The resource ids come from the
 * libservice R class. The three clickable views are also kept here so that unbind can detach their
 * listeners after nulling the activity's six fields.
 */
package com.garrolin.appuser.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.libservice.R;

public class PreferActivity_ViewBinding implements Unbinder {
  private PreferActivity target;

  /**
   * These references exist only so that unbind can clear the click listeners.
   */
  private View confirmView;

  private View boyView;

  private View girlView;

  @UiThread
  public PreferActivity_ViewBinding(PreferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreferActivity_ViewBinding(final PreferActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // A missing id or a view of the wrong type throws here, at bind time.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    // The debouncing listener filters quick repeat clicks before calling the activity's shared
    // onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBoy = Utils.findRequiredViewAsType(source, R.id.tv_boy, "field 'tvBoy'", TextView.class);
    target.tvGirl = Utils.findRequiredViewAsType(source, R.id.tv_girl, "field 'tvGirl'", TextView.class);
    // Field rlBoy is bound to the ll_boy id and rlGirl to ll_girl.
    view = Utils.findRequiredView(source, R.id.ll_boy, "field 'rlBoy' and method 'onClick'");
    target.rlBoy = Utils.castView(view, R.id.ll_boy, "field 'rlBoy'", RelativeLayout.class);
    boyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_girl, "field 'rlGirl' and method 'onClick'");
    target.rlGirl = Utils.castView(view, R.id.ll_girl, "field 'rlGirl'", RelativeLayout.class);
    girlView = view;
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
    PreferActivity target = this.target;
    // The target is nulled first, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvConfirm = null;
    target.tvBoy = null;
    target.tvGirl = null;
    target.rlBoy = null;
    target.rlGirl = null;

    // Removing listeners releases the anonymous classes that capture the activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
    boyView.setOnClickListener(null);
    boyView = null;
    girlView.setOnClickListener(null);
    girlView = null;
  }
}
