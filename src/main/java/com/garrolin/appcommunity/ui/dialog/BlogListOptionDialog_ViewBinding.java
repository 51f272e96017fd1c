/*
 * Connects BlogListOptionDialog to its layout. The constructor looks up the report, delete and
 * item views under the source view, stores them in the dialog's fields and routes clicks on report
 * and delete into the dialog's onClick. The two clickable views are also kept here so unbind can
 * detach their listeners. unbind then clears the dialog's view fields and may run only once per
 * binding.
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

public class BlogListOptionDialog_ViewBinding implements Unbinder {
  private BlogListOptionDialog target;

  private View viewSource;

  private View viewSource1;

  /**
   * The dialog itself serves as the root that is searched for the bound ids.
   */
  @UiThread
  public BlogListOptionDialog_ViewBinding(BlogListOptionDialog target) {
    this(target, target);
  }

  @UiThread
  public BlogListOptionDialog_ViewBinding(final BlogListOptionDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the message text names the field and method
    // for that error.
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onClick'");
    target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
    viewSource = view;
    // The debouncing listener ignores a repeat click that arrives before it re-enables, so a fast
    // double tap calls onClick once.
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
    // rl_item is bound without a click handler, so it needs no entry for unbind.
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlogListOptionDialog target = this.target;
    // A second unbind throws instead of proceeding on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReport = null;
    target.tvDelete = null;
    target.rlItem = null;

    // Removing the listeners releases the anonymous classes that still reference the dialog.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
  }
}
