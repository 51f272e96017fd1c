/*
 * Connects CollectionCommentsDialog to its layout. The constructor looks up the cancel and done
 * buttons, the title label and the edit field under the source view and stores them in the dialog.
 * Only cancel and done get click listeners, and both forward to the dialog's onClick. Those two
 * views are kept so unbind can remove their listeners after clearing all four fields. A second
 * unbind throws.
 */
package com.garrolin.appcommunity.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;
import com.garrolin.libbase.widget.LimitEditText;

public class CollectionCommentsDialog_ViewBinding implements Unbinder {
  private CollectionCommentsDialog target;

  private View viewSource;

  private View viewSource1;

  /**
   * The dialog itself is passed as the root view that the ids are searched under.
   */
  @UiThread
  public CollectionCommentsDialog_ViewBinding(CollectionCommentsDialog target) {
    this(target, target);
  }

  @UiThread
  public CollectionCommentsDialog_ViewBinding(final CollectionCommentsDialog target, View source) {
    this.target = target;

    View view;
    // Throws if tv_cancel is missing, and the message names the field and method.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewSource = view;
    // Debouncing suppresses a rapid second tap, so dismiss or the title callback runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onClick'");
    target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", TextView.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The label and edit field have no click handling, so they are not kept for unbind.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The cast checks that et_title really is a LimitEditText.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", LimitEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionCommentsDialog target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvDone = null;
    target.tvTitle = null;
    target.etTitle = null;

    // Removing the listeners frees the anonymous classes that hold the dialog.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
  }
}
