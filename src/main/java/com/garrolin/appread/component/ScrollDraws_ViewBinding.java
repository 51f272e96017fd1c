/*
 * Assigns ScrollDraws' image and caption fields by id from its layout, throwing if either is
 * missing or has the wrong type; unbind nulls them.
 */
package com.garrolin.appread.component;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appread.R;

public class ScrollDraws_ViewBinding implements Unbinder {
  private ScrollDraws target;

  @UiThread
  public ScrollDraws_ViewBinding(ScrollDraws target) {
    this(target, target);
  }

  @UiThread
  public ScrollDraws_ViewBinding(ScrollDraws target, View source) {
    this.target = target;

    target.ivDraw = Utils.findRequiredViewAsType(source, R.id.iv_draw, "field 'ivDraw'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScrollDraws target = this.target;
    // A repeated unbind throws, since the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDraw = null;
    target.tvDesc = null;
  }
}
