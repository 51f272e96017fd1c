/*
 * Binds CommonBottomDialog's title, confirm and cancel fields and routes clicks on confirm and
 * cancel through DebouncingOnClickListener to the dialog's onClick. It keeps the two clicked views
 * so that unbind can detach their listeners.
 */
package com.garrolin.libservice.component.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.libservice.R;

public class CommonBottomDialog_ViewBinding implements Unbinder {
  private CommonBottomDialog target;

  /**
   * Holds the confirm view and, below, the cancel view, only so unbind can clear their click
   * listeners.
   */
  private View view1;

  private View view2;

  @UiThread
  public CommonBottomDialog_ViewBinding(CommonBottomDialog target) {
    this(target, target);
  }

  @UiThread
  public CommonBottomDialog_ViewBinding(final CommonBottomDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // One lookup serves both the field and the click listener, so both refer to the same view; a
    // missing id throws an exception naming the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view1 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not call
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2 = view;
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
    CommonBottomDialog target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvConfirm = null;
    target.tvCancel = null;

    // Removing the listeners means the views no longer hold a reference to the dialog through the
    // anonymous classes.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
