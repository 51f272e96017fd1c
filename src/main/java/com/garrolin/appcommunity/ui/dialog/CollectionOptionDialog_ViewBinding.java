/*
 * Connects CollectionOptionDialog to its layout. The constructor finds the share, report and
 * delete text views and the content container under the source view and stores each one in the
 * dialog. All four views get debouncing click listeners that forward to the dialog's onClick, so
 * the container also reaches onClick. Each view is kept in its own field so unbind can detach its
 * listener. unbind also clears the dialog's four fields and throws if the bindings were already
 * cleared.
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

public class CollectionOptionDialog_ViewBinding implements Unbinder {
  private CollectionOptionDialog target;

  private View viewSource;

  private View viewSource1;

  private View viewSource2;

  private View viewSource3;

  /**
   * The dialog doubles as the root view that the ids are searched under.
   */
  @UiThread
  public CollectionOptionDialog_ViewBinding(CollectionOptionDialog target) {
    this(target, target);
  }

  @UiThread
  public CollectionOptionDialog_ViewBinding(final CollectionOptionDialog target, View source) {
    this.target = target;

    View view;
    // Throws if tv_share is absent from the layout, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    viewSource = view;
    // Debouncing stops a rapid double tap from firing the listener callback and dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onClick'");
    target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Unlike the other bound containers in these dialogs, rl_content is clickable here, so it goes
    // through the same lookup-and-listener path as the text views.
    view = Utils.findRequiredView(source, R.id.rl_content, "field 'rlContent' and method 'onClick'");
    // The cast checks that rl_content is a RelativeLayout.
    target.rlContent = Utils.castView(view, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    viewSource3 = view;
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
    CollectionOptionDialog target = this.target;
    // A second unbind fails here instead of dereferencing null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShare = null;
    target.tvReport = null;
    target.tvDelete = null;
    target.rlContent = null;

    // All four listeners are removed, so none of the views keeps a reference to the dialog.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
  }
}
