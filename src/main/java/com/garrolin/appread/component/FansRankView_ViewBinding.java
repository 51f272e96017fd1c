/*
 * Fills FansRankView's text and container fields from its layout, throwing if either id is missing
 * or has the wrong type; unbind nulls them again.
 */
package com.garrolin.appread.component;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appread.R;

public class FansRankView_ViewBinding implements Unbinder {
  private FansRankView target;

  @UiThread
  public FansRankView_ViewBinding(FansRankView target) {
    this(target, target);
  }

  @UiThread
  public FansRankView_ViewBinding(FansRankView target, View source) {
    this.target = target;

    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansRankView target = this.target;
    // Unbinding twice throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItem = null;
    target.rlItem = null;
  }
}
