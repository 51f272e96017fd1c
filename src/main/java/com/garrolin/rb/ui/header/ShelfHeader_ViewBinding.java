/*
 * Connects a ShelfHeader to its child views: the constructor looks up each id in a source view and
 * stores the result on the target, and unbind nulls those fields and drops the target.
 */
package com.garrolin.rb.ui.header;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class ShelfHeader_ViewBinding implements Unbinder {
  private ShelfHeader target;

  @UiThread
  public ShelfHeader_ViewBinding(ShelfHeader target) {
    // The header itself serves as the search root.
    this(target, target);
  }

  @UiThread
  public ShelfHeader_ViewBinding(ShelfHeader target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or, for the typed lookups, if the view has the wrong
    // class.
    target.tvReadTime = Utils.findRequiredViewAsType(source, R.id.tv_read_time, "field 'tvReadTime'", TextView.class);
    target.viewDot = Utils.findRequiredView(source, R.id.view_dot, "field 'viewDot'");
    target.rlSign = Utils.findRequiredViewAsType(source, R.id.rl_sign, "field 'rlSign'", RelativeLayout.class);
    target.viewFrame = Utils.findRequiredViewAsType(source, R.id.view_frame, "field 'viewFrame'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShelfHeader target = this.target;
    // Unbinding twice fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReadTime = null;
    target.viewDot = null;
    target.rlSign = null;
    target.viewFrame = null;
  }
}
