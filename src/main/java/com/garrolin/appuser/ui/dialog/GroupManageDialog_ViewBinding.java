/*
 * Binds GroupManageDialog's text and image views and hooks taps on six views to its onClick. The
 * pin label and both pin icons are bound without click handling, while the pin row gets a click
 * handler but no field. The clickable views are kept so unbind can detach their listeners. A
 * missing or wrongly typed view throws during construction, and a second unbind throws.
 */
package com.garrolin.appuser.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appuser.R;

public class GroupManageDialog_ViewBinding implements Unbinder {
  private GroupManageDialog target;

  private View removeView;

  private View updateView;

  private View dismissView;

  private View deleteView;

  private View cancelView;

  /**
   * The ll_top row has no matching field on the dialog, so this reference exists only to clear its
   * listener.
   */
  private View topLayoutView;

  @UiThread
  public GroupManageDialog_ViewBinding(GroupManageDialog target) {
    // The dialog serves as both the target and the view root searched for ids.
    this(target, target);
  }

  @UiThread
  public GroupManageDialog_ViewBinding(final GroupManageDialog target, View source) {
    this.target = target;

    View view;
    // These three views only show state, so they are found and cast in one step with no listener.
    // A missing id or wrong type throws.
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.ivTopCancel = Utils.findRequiredViewAsType(source, R.id.iv_top_cancel, "field 'ivTopCancel'", ImageView.class);
    // Clickable views are found once, then cast into the field and given a debounced listener that
    // passes the view to onClick, where the id picks the action.
    view = Utils.findRequiredView(source, R.id.tv_remove, "field 'tvRemove' and method 'onClick'");
    target.tvRemove = Utils.castView(view, R.id.tv_remove, "field 'tvRemove'", TextView.class);
    removeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'tvUpdate' and method 'onClick'");
    target.tvUpdate = Utils.castView(view, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dismiss, "field 'tvDismiss' and method 'onClick'");
    target.tvDismiss = Utils.castView(view, R.id.tv_dismiss, "field 'tvDismiss'", TextView.class);
    dismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The description names only the method, since nothing stores this view. Its clicks reach
    // onClick with the ll_top id, which toggles pinning.
    view = Utils.findRequiredView(source, R.id.ll_top, "method 'onClick'");
    topLayoutView = view;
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
    GroupManageDialog target = this.target;
    // Unbinding twice throws. target is cleared before the fields so a repeat call hits this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only field-backed views are cleared here. ll_top has no field, so only its listener is
    // removed below.
    target.tvTop = null;
    target.ivTop = null;
    target.ivTopCancel = null;
    target.tvRemove = null;
    target.tvUpdate = null;
    target.tvDismiss = null;
    target.tvDelete = null;
    target.tvCancel = null;

    // Detaching each listener breaks the link from the views back to the dialog.
    removeView.setOnClickListener(null);
    removeView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    dismissView.setOnClickListener(null);
    dismissView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    topLayoutView.setOnClickListener(null);
    topLayoutView = null;
  }
}
