/*
 * Wires a ShellRemoveDialog to its layout. The remove and cancel views are found, cast into the
 * dialog's fields and given debouncing listeners that forward clicks to onClick, while the content
 * area only gets a listener. unbind clears the fields, detaches all three listeners, and throws if
 * called again.
 */
package com.garrolin.rb.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class ShellRemoveDialog_ViewBinding implements Unbinder {
  private ShellRemoveDialog target;

  private View view31f3;

  private View view31f0;

  private View view31ec;

  public ShellRemoveDialog_ViewBinding(ShellRemoveDialog target) {
    this(target, target);
  }

  public ShellRemoveDialog_ViewBinding(final ShellRemoveDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_remove, "field 'tvRemove' and method 'onClick'");
    target.tvRemove = Utils.castView(view, R.id.tv_remove, "field 'tvRemove'", TextView.class);
    view31f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view31f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No field receives this view, so only its presence is required, not its type; its reference
    // is still kept so that unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.rl_content, "method 'onClick'");
    view31ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShellRemoveDialog target = this.target;
    // Clearing target first makes any repeated unbind fail here instead of touching the view
    // fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRemove = null;
    target.tvCancel = null;

    view31f3.setOnClickListener(null);
    view31f3 = null;
    view31f0.setOnClickListener(null);
    view31f0 = null;
    view31ec.setOnClickListener(null);
    view31ec = null;
  }
}
