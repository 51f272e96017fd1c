/*
 * Connects BlogOptionDialog to its layout. It finds the report, delete and item views under the
 * source view, assigns them to the dialog, and sends clicks on report and delete to the dialog's
 * onClick through debouncing listeners. The clickable views are kept so unbind can detach their
 * listeners. unbind clears the dialog's view fields and throws if it is called a second time.
 */
package com.garrolin.appcommunity.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;

public class BlogOptionDialog_ViewBinding implements Unbinder {
  private BlogOptionDialog target;

  private View viewSource;

  private View viewSource1;

  /**
   * Uses the dialog as the root view that the ids are searched under.
   */
  @UiThread
  public BlogOptionDialog_ViewBinding(BlogOptionDialog target) {
    this(target, target);
  }

  @UiThread
  public BlogOptionDialog_ViewBinding(final BlogOptionDialog target, View source) {
    this.target = target;

    View view;
    // A missing id throws, and the message names the field and method involved.
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onClick'");
    target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
    viewSource = view;
    // Debouncing drops a quick repeat tap, so the listener and dismiss run once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_item is bound without a click handler, so it is not tracked for unbind.
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlogOptionDialog target = this.target;
    // Guards against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReport = null;
    target.tvDelete = null;
    target.rlItem = null;

    // Detaching the listeners drops their references to the dialog.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
  }
}
