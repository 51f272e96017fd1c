/*
 * Connects a ShareBlogDialog to its layout. The four buttons that have dialog fields are looked
 * up, cast to TextView and stored. All five share and cancel views get a debounced click listener
 * that forwards to the dialog's onClick. Each clicked view is also kept here so that unbind can
 * remove its listener after nulling the dialog's fields, and unbind may run only once.
 */
package com.garrolin.libservice.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.libservice.R;

public class ShareBlogDialog_ViewBinding implements Unbinder {
  private ShareBlogDialog target;

  private View viewTvCircle;

  private View viewTvCancel;

  private View viewTvWx;

  private View viewTvZone;

  private View viewTvQq;

  /**
   * Searches the dialog itself, so its layout must be in place first.
   */
  @UiThread
  public ShareBlogDialog_ViewBinding(ShareBlogDialog target) {
    this(target, target);
  }

  @UiThread
  public ShareBlogDialog_ViewBinding(final ShareBlogDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_wx, "field 'tvWx' and method 'onClick'");
    target.tvWx = Utils.castView(view, R.id.tv_wx, "field 'tvWx'", TextView.class);
    viewTvWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_circle, "field 'tvCircle' and method 'onClick'");
    target.tvCircle = Utils.castView(view, R.id.tv_circle, "field 'tvCircle'", TextView.class);
    viewTvCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zone, "field 'tvZone' and method 'onClick'");
    target.tvZone = Utils.castView(view, R.id.tv_zone, "field 'tvZone'", TextView.class);
    viewTvZone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_qq is needed only for its click, so it is not cast and no dialog field is set, but it
    // must still exist in the layout.
    view = Utils.findRequiredView(source, R.id.tv_qq, "method 'onClick'");
    viewTvQq = view;
    // Debouncing keeps a rapid double tap from starting two shares.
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
    ShareBlogDialog target = this.target;
    // Calling unbind a second time throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWx = null;
    target.tvCircle = null;
    target.tvZone = null;
    target.tvCancel = null;

    // viewTvQq is detached here too, even though no dialog field was nulled for it above.
    viewTvWx.setOnClickListener(null);
    viewTvWx = null;
    viewTvCircle.setOnClickListener(null);
    viewTvCircle = null;
    viewTvZone.setOnClickListener(null);
    viewTvZone = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvQq.setOnClickListener(null);
    viewTvQq = null;
  }
}
