/*
 * Binds the remove and cancel text views and the content container of ShellRemoveDialog, sending
 * every click on those three views to the dialog's single onClick, which tells them apart by view.
 * The constructor finds each view under a source view and attaches a DebouncingOnClickListener
 * that suppresses rapid repeated clicks. unbind undoes this and may run only once per binding.
 */
package com.garrolin.appuser.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appuser.R;

public class ShellRemoveDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private ShellRemoveDialog target;
  /**
   * The three clickable views are kept only so that unbind can remove their listeners.
   */
  private View removeView;
  private View cancelView;
  private View contentView;

  @UiThread
  public ShellRemoveDialog_ViewBinding(ShellRemoveDialog target) {
    // Searches the dialog itself as the root view, which compiles only because ShellRemoveDialog
    // is assignable to View.
    this(target, target);
  }

  @UiThread
  public ShellRemoveDialog_ViewBinding(final ShellRemoveDialog target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the failure raised when the id is not
    // present under source.
    view = Utils.findRequiredView(source, R.id.tv_remove, "field 'tvRemove' and method 'onClick'");
    target.tvRemove = Utils.castView(view, R.id.tv_remove, "field 'tvRemove'", TextView.class);
    removeView = view;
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
    // rl_content gets a click handler but no field on the dialog, so unbind has no field to clear
    // for it.
    view = Utils.findRequiredView(source, R.id.rl_content, "method 'onClick'");
    contentView = view;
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
    ShellRemoveDialog target = this.target;
    // Unbinding twice fails here rather than hitting null views further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRemove = null;
    target.tvCancel = null;

    // Removing the listeners drops the anonymous listeners' references to the old target.
    removeView.setOnClickListener(null);
    removeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    contentView.setOnClickListener(null);
    contentView = null;
  }
}
