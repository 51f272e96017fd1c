/*
 * Binds the TextView with id tv_view_follow into the tvFollow field of a TinyFollowButton and
 * clears it again on unbind. Binding fails right away if that view is missing or is not a
 * TextView.
 */
package com.garrolin.appcommunity.component;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;

public class TinyFollowButton_ViewBinding implements Unbinder {
  private TinyFollowButton target;

  @UiThread
  public TinyFollowButton_ViewBinding(TinyFollowButton target) {
    this(target, target);
  }

  @UiThread
  public TinyFollowButton_ViewBinding(TinyFollowButton target, View source) {
    this.target = target;
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_view_follow, "field 'tvFollow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TinyFollowButton target = this.target;
    // Because target is nulled on the first call, a second unbind call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tvFollow = null;
  }
}
