/*
 * Binds PurchaseSingleDialog's ten views into its fields and forwards clicks on five of them
 * (close, auto-next, vip, confirm, batch) to the dialog's onClick(View). Each clickable view is
 * looked up twice, once for the field and once for its listener. The listener copy goes into a
 * view_* field that unbind() uses to detach it. The binding is live while target is non-null and
 * can be unbound only once.
 */
package com.garrolin.appread.ui.dialog;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appread.R;
public class PurchaseSingleDialog_ViewBinding implements Unbinder {
  private PurchaseSingleDialog target;
  /**
   * Every view_* field is set by a completed constructor and nulled only in unbind(), which calls
   * them without null checks.
   */
  private View view_iv_close;
  private View view_tv_auto_next;
  private View view_tv_vip;
  private View view_tv_confirm;
  private View view_tv_batch;

  /**
   * An id missing from source, or of the wrong type, throws IllegalStateException and leaves the
   * fields assigned so far in place.
   */
  @UiThread
  public PurchaseSingleDialog_ViewBinding(final PurchaseSingleDialog target, View source) {
    this.target = target;

    View view;
    // tvTitle, tvBalance, tvReplace, tvPrice and tvPriceOriginal are bound for display only and
    // get no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", android.widget.TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", android.widget.ImageView.class);
    target.tvAutoNext = Utils.findRequiredViewAsType(source, R.id.tv_auto_next, "field 'tvAutoNext'", android.widget.TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", android.widget.TextView.class);
    target.tvReplace = Utils.findRequiredViewAsType(source, R.id.tv_replace, "field 'tvReplace'", android.widget.TextView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", android.widget.TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", android.widget.TextView.class);
    target.tvPriceOriginal = Utils.findRequiredViewAsType(source, R.id.tv_price_original, "field 'tvPriceOriginal'", android.widget.TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", android.widget.TextView.class);
    target.tvBatch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'tvBatch'", android.widget.TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view_iv_close = view;
    // Every listener forwards to target.onClick, which must tell the five views apart by id.
    // Clicks are debounced across all of them, so a double tap on confirm reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auto_next, "method 'onClick'");
    view_tv_auto_next = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip, "method 'onClick'");
    view_tv_vip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view_tv_confirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_batch, "method 'onClick'");
    view_tv_batch = view;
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
    PurchaseSingleDialog target = this.target;
    // A repeat unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a retry after a failure below still throws at once.
    this.target = null;

    target.tvTitle = null;
    target.ivClose = null;
    target.tvAutoNext = null;
    target.tvBalance = null;
    target.tvReplace = null;
    target.tvVip = null;
    target.tvPrice = null;
    target.tvPriceOriginal = null;
    target.tvConfirm = null;
    target.tvBatch = null;

    // Listeners come off last, through the view_* copies, because the dialog's fields are already
    // null.
    view_iv_close.setOnClickListener(null);
    view_iv_close = null;
    view_tv_auto_next.setOnClickListener(null);
    view_tv_auto_next = null;
    view_tv_vip.setOnClickListener(null);
    view_tv_vip = null;
    view_tv_confirm.setOnClickListener(null);
    view_tv_confirm = null;
    view_tv_batch.setOnClickListener(null);
    view_tv_batch = null;
  }
}
