/*
 * Looks up BatchDialog's annotated views in a root view and stores them in the dialog's fields. It
 * routes clicks on the close, VIP and confirm views to the dialog's onClick through debouncing
 * listeners. unbind reverses this by nulling every bound field and removing the three listeners.
 */
package com.garrolin.appread.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appread.R;

public class BatchDialog_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the dialog's fields; null after unbind, which is how a second unbind
   * is detected.
   */
  private BatchDialog target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View closeView;

  private View vipView;

  private View confirmView;

  @UiThread
  public BatchDialog_ViewBinding(BatchDialog target) {
    // Uses the dialog itself as the root in which the ids are searched.
    this(target, target);
  }

  @UiThread
  public BatchDialog_ViewBinding(final BatchDialog target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw if the layout lacks the id or the view has the wrong
    // type, so a layout change fails here rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    // Butter Knife's debouncing listener drops clicks that arrive right after one already
    // accepted, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.pbPurchase = Utils.findRequiredViewAsType(source, R.id.pb_purchase, "field 'pbPurchase'", SeekBar.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvReplace = Utils.findRequiredViewAsType(source, R.id.tv_replace, "field 'tvReplace'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_vip, "field 'tvVip' and method 'onClick'");
    target.tvVip = Utils.castView(view, R.id.tv_vip, "field 'tvVip'", TextView.class);
    vipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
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
    BatchDialog target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivClose = null;
    target.tvStart = null;
    target.tvCount = null;
    target.tvTotal = null;
    target.pbPurchase = null;
    target.tvBalance = null;
    target.tvReplace = null;
    target.tvVip = null;
    target.tvConfirm = null;

    // Removing the listeners drops the anonymous classes that hold the dialog, so the views no
    // longer refer to it.
    closeView.setOnClickListener(null);
    closeView = null;
    vipView.setOnClickListener(null);
    vipView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
