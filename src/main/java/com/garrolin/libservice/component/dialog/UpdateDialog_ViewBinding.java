/*
 * Binds UpdateDialog's seven views from the source view and wires the cancel and confirm buttons
 * to its onClick through debouncing listeners. Views without click handling are looked up and cast
 * in one step. The two buttons are kept in fields so that unbind can remove their listeners.
 * unbind clears every bound field and may run only once.
 */
package com.garrolin.libservice.component.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.libservice.R;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog dialog;

  private View leftView;

  private View rightView;

  @UiThread
  public UpdateDialog_ViewBinding(UpdateDialog target) {
    this(target, target);
  }

  @UiThread
  public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
    this.dialog = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not of the given class,
    // so the day and the night layout each need all seven ids with these types.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    leftView = view;
    // The debouncing listener ignores taps that arrive before the previous one has been handled on
    // the main thread, so a quick double tap on confirm calls onConfirm only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.pbUpdate = Utils.findRequiredViewAsType(source, R.id.pb_update, "field 'pbUpdate'", ProgressBar.class);
    target.llDownload = Utils.findRequiredViewAsType(source, R.id.ll_download, "field 'llDownload'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateDialog target = dialog;
    // Guards against a second unbind once dialog has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    dialog = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvLeft = null;
    target.tvRight = null;
    // The panels and progress bar are cleared too, so updateProgress must not be called after
    // unbind.
    target.llContent = null;
    target.pbUpdate = null;
    target.llDownload = null;

    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
