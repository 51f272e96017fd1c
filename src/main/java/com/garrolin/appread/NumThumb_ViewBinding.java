/*
 * Binds NumThumb's two view fields by finding their ids in a source view, and unbind sets them
 * back to null.
 */
package com.garrolin.appread;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NumThumb_ViewBinding implements Unbinder {
  private NumThumb target;

  @UiThread
  public NumThumb_ViewBinding(NumThumb target) {
    // Uses the thumb itself as the source, so its own inflated children are searched.
    this(target, target);
  }

  @UiThread
  public NumThumb_ViewBinding(NumThumb target, View source) {
    this.target = target;

    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NumThumb target = this.target;
    // A second unbind throws, since the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSize = null;
    target.rlContent = null;
  }
}
