/*
 * Finds the skip, done, boy and girl views under the given root and stores six of them in the
 * target activity's fields. Clicks on skip, done and both layouts go through debounced listeners
 * to the target's single onClick. A required view missing from the layout makes the lookup throw,
 * with the field or method named in the message. unbind reverses the bindings once: it nulls the
 * target's fields and detaches the listeners, and a second call throws.
 */
package com.garrolin.libservice.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.libservice.R;

public class SexPreferActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind then sets it to null to mark the bindings as
   * cleared.
   */
  private SexPreferActivity target;

  /**
   * Only the four clickable views are kept here, so unbind can detach their listeners; views bound
   * only to fields are not kept.
   */
  private View skipView;

  private View doneView;

  private View boyLayout;

  private View girlLayout;

  @UiThread
  public SexPreferActivity_ViewBinding(SexPreferActivity target) {
    // Binds against the window's decor view, so every id is searched in the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SexPreferActivity_ViewBinding(final SexPreferActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the tvSkip field and the click listener; castView then checks that
    // the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onClick'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onClick'");
    target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", TextView.class);
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBoy = Utils.findRequiredViewAsType(source, R.id.tv_boy, "field 'tvBoy'", TextView.class);
    target.tvGirl = Utils.findRequiredViewAsType(source, R.id.tv_girl, "field 'tvGirl'", TextView.class);
    target.ivBoy = Utils.findRequiredViewAsType(source, R.id.iv_boy, "field 'ivBoy'", ImageView.class);
    target.ivGirl = Utils.findRequiredViewAsType(source, R.id.iv_girl, "field 'ivGirl'", ImageView.class);
    // The two layouts get click handlers but no target field, so the only references to them are
    // kept here.
    view = Utils.findRequiredView(source, R.id.ll_boy, "method 'onClick'");
    boyLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_girl, "method 'onClick'");
    girlLayout = view;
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
    SexPreferActivity target = this.target;
    // unbind may run only once: the target is read, checked and cleared before anything else is
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSkip = null;
    target.tvDone = null;
    target.tvBoy = null;
    target.tvGirl = null;
    target.ivBoy = null;
    target.ivGirl = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the released activity.
    skipView.setOnClickListener(null);
    skipView = null;
    doneView.setOnClickListener(null);
    doneView = null;
    boyLayout.setOnClickListener(null);
    boyLayout = null;
    girlLayout.setOnClickListener(null);
    girlLayout = null;
  }
}
