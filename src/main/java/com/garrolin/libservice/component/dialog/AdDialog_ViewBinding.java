/*
 * Binds AdDialog's views and clicks. The constructor looks up the image, the close icon and the
 * content area in the source view and stores the first two in the dialog's fields. It gives all
 * three a debouncing listener that calls onClick, and it keeps each clicked view in a field so
 * that unbind can later detach its listener.
 */
package com.garrolin.libservice.component.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.libservice.R;

public class AdDialog_ViewBinding implements Unbinder {
  private AdDialog dialog;

  private View adView;

  private View closeView;

  private View contentView;

  @UiThread
  public AdDialog_ViewBinding(AdDialog target) {
    this(target, target);
  }

  @UiThread
  public AdDialog_ViewBinding(final AdDialog target, View source) {
    this.dialog = target;

    View view;
    // findRequiredView throws with the given description when the id is absent, so the layout must
    // contain all three ids.
    view = Utils.findRequiredView(source, R.id.iv_ad, "field 'ivAd' and method 'onClick'");
    target.ivAd = Utils.castView(view, R.id.iv_ad, "", ImageView.class);
    adView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The content area has no field in AdDialog, only a click handler, so it is not cast or
    // assigned.
    view = Utils.findRequiredView(source, R.id.rl_content, "method 'onClick'");
    contentView = view;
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
    AdDialog target = dialog;
    // A second unbind fails here because the first one already cleared dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    dialog = null;

    target.ivAd = null;
    target.ivClose = null;

    // Removing the listeners drops the anonymous classes' references to the dialog.
    adView.setOnClickListener(null);
    adView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    contentView.setOnClickListener(null);
    contentView = null;
  }
}
