/*
 * Binds the four LuckyDialog fields to views by id and routes clicks on the close icon and the
 * confirm button to LuckyDialog.onClick. The two views that carry listeners are kept so that
 * unbind can detach the listeners as well as setting the fields to null.
 */
package com.garrolin.appmsg.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appmsg.R;

public class LuckyDialog_ViewBinding implements Unbinder {
  private LuckyDialog target;

  private View dismissView;
  private View confirmView;

  @UiThread
  public LuckyDialog_ViewBinding(LuckyDialog target) {
    // The dialog is itself a View, so it serves both as the target and as the root the ids are
    // searched in.
    this(target, target);
  }

  @UiThread
  public LuckyDialog_ViewBinding(final LuckyDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, so the error text names both if the
    // id is absent.
    view = Utils.findRequiredView(source, R.id.iv_dismiss, "field 'ivDismiss' and method 'onClick'");
    target.ivDismiss = Utils.castView(view, R.id.iv_dismiss, "field 'ivDismiss'", ImageView.class);
    dismissView = view;
    // DebouncingOnClickListener ignores a click that follows too quickly on an earlier one, so a
    // fast double tap on close does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivItem = Utils.findRequiredViewAsType(source, R.id.iv_item, "field 'ivItem'", ImageView.class);
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    // The confirm button gets the same debounced routing. Both listeners end in one method, which
    // tells the buttons apart by view id.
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
    LuckyDialog target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDismiss = null;
    target.ivItem = null;
    target.tvItem = null;
    target.tvConfirm = null;

    // Detaching the listeners stops them from holding the dialog through the target they captured.
    dismissView.setOnClickListener(null);
    dismissView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
