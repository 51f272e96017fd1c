/*
 * Binds AllocateDialog's six views and connects four clickable views to the dialog's onClick. The
 * left and right containers are both stored as fields and clickable. Cancel and done are looked up
 * only to attach listeners. Every clickable view is kept in this class so unbind can detach its
 * listener after clearing the dialog's fields.
 */
package com.garrolin.appread.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appread.R;

public class AllocateDialog_ViewBinding implements Unbinder {
  private AllocateDialog target;

  private View viewLeft;

  private View viewRight;

  private View viewCancel;

  private View viewDone;

  @UiThread
  public AllocateDialog_ViewBinding(AllocateDialog target) {
    // The dialog itself serves as the source view that the lookups search.
    this(target, target);
  }

  @UiThread
  public AllocateDialog_ViewBinding(final AllocateDialog target, View source) {
    this.target = target;

    View view;
    // The view is found once and then cast for the field, so the same instance both fills rlLeft
    // and receives the click listener.
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rlLeft' and method 'onClick'");
    target.rlLeft = Utils.castView(view, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
    viewLeft = view;
    // Each clickable view gets a debouncing listener that ignores rapid repeat taps and forwards
    // the rest to the dialog's single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onClick'");
    target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivLeftYes = Utils.findRequiredViewAsType(source, R.id.iv_left_yes, "field 'ivLeftYes'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivRightYes = Utils.findRequiredViewAsType(source, R.id.iv_right_yes, "field 'ivRightYes'", ImageView.class);
    // Cancel and done have no dialog fields; only this class keeps a reference to them, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_done, "method 'onClick'");
    viewDone = view;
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
    AllocateDialog target = this.target;
    // Calling unbind twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLeft = null;
    target.rlRight = null;
    target.ivLeft = null;
    target.ivLeftYes = null;
    target.ivRight = null;
    target.ivRightYes = null;

    // Detaching all four listeners before dropping the references stops later taps from reaching
    // the released dialog.
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewDone.setOnClickListener(null);
    viewDone = null;
  }
}
