/*
 * Binds UserTagView's two labels, tv_tag_owner and tv_tag_user, as TextViews through ButterKnife
 * and releases them on unbind.
 */
package com.garrolin.libservice.component.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.libservice.R;

public class UserTagView_ViewBinding implements Unbinder {
  private UserTagView target;

  @UiThread
  public UserTagView_ViewBinding(UserTagView target) {
    // The view itself is the search root, so both labels must be in its own layout.
    this(target, target);
  }

  @UiThread
  public UserTagView_ViewBinding(UserTagView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or not a TextView, so a layout lacking either label
    // fails here at bind time.
    target.tvTagOwner = Utils.findRequiredViewAsType(source, R.id.tv_tag_owner, "field 'tvTagOwner'", TextView.class);
    target.tvTagUser = Utils.findRequiredViewAsType(source, R.id.tv_tag_user, "field 'tvTagUser'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserTagView target = this.target;
    // A second unbind ends here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTagOwner = null;
    target.tvTagUser = null;
  }
}
