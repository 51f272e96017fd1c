/*
 * Binds YoungDialog's young option, cancel button and close icon from the source view and routes
 * taps on all three to onClick through debouncing listeners. The two text views are also stored in
 * the dialog's fields, while the close icon is kept only here for unbinding. unbind detaches all
 * three listeners, clears the fields and throws if it is called a second time.
 */
package com.garrolin.libservice.component.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.libservice.R;

public class YoungDialog_ViewBinding implements Unbinder {
  private YoungDialog dialog;

  private View youngView;

  private View cancelView;

  private View closeView;

  @UiThread
  public YoungDialog_ViewBinding(YoungDialog target) {
    this(target, target);
  }

  @UiThread
  public YoungDialog_ViewBinding(final YoungDialog target, View source) {
    this.dialog = target;

    View view;
    // findRequiredView throws with the given description if the layout lacks the id, so both theme
    // layouts must contain all three.
    view = Utils.findRequiredView(source, R.id.tv_young, "field 'tvYoung' and method 'onClick'");
    target.tvYoung = Utils.castView(view, R.id.tv_young, "field 'tvYoung'", TextView.class);
    youngView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a click target: YoungDialog declares no field for iv_close, so nothing is cast or
    // assigned on the dialog.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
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
    YoungDialog target = dialog;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    dialog = null;

    target.tvYoung = null;
    target.tvCancel = null;

    // Removing each listener drops the anonymous class's reference to the dialog.
    youngView.setOnClickListener(null);
    youngView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
