/*
 * Connects a ReportDialog to its layout. The constructor looks up each required view by id and
 * stores it in the dialog's fields. For the close icon, the eight option texts and the report
 * button, it also attaches a debounced click listener that forwards to the dialog's onClick. The
 * eight option views are gathered a second time into the mOptions list. unbind reverses this,
 * nulling the dialog's fields and detaching each listener it added, and may run only once per
 * binding.
 */
package com.garrolin.libservice.ui.dialog;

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

import com.garrolin.libservice.R;

/**
 * Holds the target and each clicked view so that unbind can detach the same listeners the
 * constructor set.
 */
public class ReportDialog_ViewBinding implements Unbinder {
  private ReportDialog target;

  /**
   * Kept apart from target.ivClose because unbind nulls the dialog field before it detaches this
   * listener.
   */
  private View viewIvClose;

  private View viewTv1;

  private View viewTv2;

  private View viewTv3;

  private View viewTv4;

  private View viewTv5;

  private View viewTv6;

  private View viewTv7;

  private View viewTv8;

  private View viewTvReport;

  /**
   * Uses the dialog itself as the root to search, so the dialog's content must already be set when
   * this runs.
   */
  @UiThread
  public ReportDialog_ViewBinding(ReportDialog target) {
    this(target, target);
  }

  @UiThread
  public ReportDialog_ViewBinding(final ReportDialog target, View source) {
    this.target = target;

    View view;
    // Throws if tv_title is absent or is not a TextView; the description string only names the
    // field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Looked up once and reused for both the field cast and the listener, so both refer to the
    // same view.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    // DebouncingOnClickListener drops clicks arriving in quick succession, so a double tap reaches
    // onClick once; the dialog tells the views apart by the id of the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onClick'");
    target.tv1 = Utils.castView(view, R.id.tv_1, "field 'tv1'", TextView.class);
    viewTv1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onClick'");
    target.tv2 = Utils.castView(view, R.id.tv_2, "field 'tv2'", TextView.class);
    viewTv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_3, "field 'tv3' and method 'onClick'");
    target.tv3 = Utils.castView(view, R.id.tv_3, "field 'tv3'", TextView.class);
    viewTv3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_4, "field 'tv4' and method 'onClick'");
    target.tv4 = Utils.castView(view, R.id.tv_4, "field 'tv4'", TextView.class);
    viewTv4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_5, "field 'tv5' and method 'onClick'");
    target.tv5 = Utils.castView(view, R.id.tv_5, "field 'tv5'", TextView.class);
    viewTv5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_6, "field 'tv6' and method 'onClick'");
    target.tv6 = Utils.castView(view, R.id.tv_6, "field 'tv6'", TextView.class);
    viewTv6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_7, "field 'tv7' and method 'onClick'");
    target.tv7 = Utils.castView(view, R.id.tv_7, "field 'tv7'", TextView.class);
    viewTv7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_8, "field 'tv8' and method 'onClick'");
    target.tv8 = Utils.castView(view, R.id.tv_8, "field 'tv8'", TextView.class);
    viewTv8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlBottom and llContent get no listener, so unbind only nulls their fields.
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onClick'");
    target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
    viewTvReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each option id is looked up again into an array in tv_1 to tv_8 order, so mOptions index 0
    // is tv1 and index 7 is tv8; listFilteringNull leaves null entries out of the list.
    target.mOptions = Utils.listFilteringNull(new TextView[] {
        Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mOptions'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'mOptions'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'mOptions'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'mOptions'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'mOptions'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'mOptions'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'mOptions'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_8, "field 'mOptions'", TextView.class)
    });
  }

  /**
   * CallSuper means a subclass overriding unbind must still call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReportDialog target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the check above catches any later call.
    this.target = null;

    target.tvTitle = null;
    target.ivClose = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;
    target.tv8 = null;
    target.rlBottom = null;
    target.llContent = null;
    target.tvReport = null;
    target.mOptions = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the dialog.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTv1.setOnClickListener(null);
    viewTv1 = null;
    viewTv2.setOnClickListener(null);
    viewTv2 = null;
    viewTv3.setOnClickListener(null);
    viewTv3 = null;
    viewTv4.setOnClickListener(null);
    viewTv4 = null;
    viewTv5.setOnClickListener(null);
    viewTv5 = null;
    viewTv6.setOnClickListener(null);
    viewTv6 = null;
    viewTv7.setOnClickListener(null);
    viewTv7 = null;
    viewTv8.setOnClickListener(null);
    viewTv8 = null;
    viewTvReport.setOnClickListener(null);
    viewTvReport = null;
  }
}
