/*
 * Binds the batch purchase dialog's ten view fields from a source view and sends taps on the close
 * icon, the VIP line and the confirm button to its onClick; unbind reverses this. Only those three
 * clickable views are kept in private fields, because unbind must remove their listeners from the
 * same instances.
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

public class PurchaseDialog_ViewBinding implements Unbinder {
  private PurchaseDialog target;

  private View closeView;
  private View vipView;
  private View confirmView;

  @UiThread
  public PurchaseDialog_ViewBinding(PurchaseDialog target) {
    // The dialog itself is the source searched for each id.
    this(target, target);
  }

  @UiThread
  public PurchaseDialog_ViewBinding(final PurchaseDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Clickable views are found with findRequiredView and then cast, so one instance can be stored
    // in the field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    // The debounced listener ignores taps that follow too quickly, so a fast double tap runs
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    // pbPurchase must be a SeekBar in the layout, or the typed lookup throws.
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
    PurchaseDialog target = this.target;
    // Calling unbind a second time throws, because target is cleared just below.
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

    // Detaching the listeners drops the reference to the dialog that the views held through their
    // handlers.
    closeView.setOnClickListener(null);
    closeView = null;
    vipView.setOnClickListener(null);
    vipView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
