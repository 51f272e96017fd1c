/*
 * Binds a ShareNovelDialog to its views: it finds five text views, stores them in the dialog's
 * fields, and routes their clicks to the dialog's onClick. It also registers the QQ button for
 * clicks only, without a field. Each clickable view is kept so unbind can detach all six listeners
 * after clearing the five fields, and a second unbind throws.
 */
package com.garrolin.appread.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appread.R;

public class ShareNovelDialog_ViewBinding implements Unbinder {
  private ShareNovelDialog target;

  private View tvWxView;

  private View tvCircleView;

  private View tvZoneView;

  private View tvReportView;

  private View tvCancelView;

  /**
   * Only reference to the QQ button, since the dialog has no field for it; unbind needs it to
   * remove the listener.
   */
  private View tvQqView;

  @UiThread
  public ShareNovelDialog_ViewBinding(ShareNovelDialog target) {
    // Searches for every view id under the dialog itself.
    this(target, target);
  }

  @UiThread
  public ShareNovelDialog_ViewBinding(final ShareNovelDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_wx, "field 'tvWx' and method 'onClick'");
    target.tvWx = Utils.castView(view, R.id.tv_wx, "field 'tvWx'", TextView.class);
    tvWxView = view;
    // Debounced listeners drop rapid repeat taps, so a double tap cannot start two shares or two
    // dismisses.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_circle, "field 'tvCircle' and method 'onClick'");
    target.tvCircle = Utils.castView(view, R.id.tv_circle, "field 'tvCircle'", TextView.class);
    tvCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zone, "field 'tvZone' and method 'onClick'");
    target.tvZone = Utils.castView(view, R.id.tv_zone, "field 'tvZone'", TextView.class);
    tvZoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onClick'");
    target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
    tvReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The lookup description lists only the method, because nothing is assigned to a dialog field
    // for this id.
    view = Utils.findRequiredView(source, R.id.tv_qq, "method 'onClick'");
    tvQqView = view;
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
    ShareNovelDialog target = this.target;
    // A second call throws instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWx = null;
    target.tvCircle = null;
    target.tvZone = null;
    target.tvReport = null;
    target.tvCancel = null;

    // Listeners are removed from all six saved views, including the QQ button that has no dialog
    // field.
    tvWxView.setOnClickListener(null);
    tvWxView = null;
    tvCircleView.setOnClickListener(null);
    tvCircleView = null;
    tvZoneView.setOnClickListener(null);
    tvZoneView = null;
    tvReportView.setOnClickListener(null);
    tvReportView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvQqView.setOnClickListener(null);
    tvQqView = null;
  }
}
