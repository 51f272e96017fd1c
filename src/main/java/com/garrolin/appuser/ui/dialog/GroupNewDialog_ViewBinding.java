/*
 * Binds GroupNewDialog's cancel and done buttons, its title text and its input field. Only cancel
 * and done get debounced click listeners, which call the dialog's onClick. Construction throws if
 * any id is missing or of the wrong type. unbind clears the fields and listeners and throws if
 * called twice.
 */
package com.garrolin.appuser.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appuser.R;

public class GroupNewDialog_ViewBinding implements Unbinder {
  private GroupNewDialog target;

  private View cancelView;

  private View doneView;

  @UiThread
  public GroupNewDialog_ViewBinding(GroupNewDialog target) {
    // The dialog is both the target and the root searched for views.
    this(target, target);
  }

  @UiThread
  public GroupNewDialog_ViewBinding(final GroupNewDialog target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found, cast into its field, kept for unbind and given a debounced
    // listener that calls onClick.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onClick'");
    target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", TextView.class);
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Title and input take no clicks, so they are bound by type only.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupNewDialog target = this.target;
    // Clearing target first makes any repeat unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvDone = null;
    target.tvTitle = null;
    target.etTitle = null;

    // Removing the listeners stops the buttons from holding the dialog after unbinding.
    cancelView.setOnClickListener(null);
    cancelView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
