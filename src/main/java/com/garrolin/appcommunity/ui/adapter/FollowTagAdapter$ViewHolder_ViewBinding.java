/*
 * Looks up the four views of a followed-circle row and assigns them into a
 * FollowTagAdapter.ViewHolder, nulling them on unbind. unbind throws IllegalStateException if
 * called a second time, since target is cleared on the first call.
 */
package com.garrolin.appcommunity.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.component.CircleTagView;
import com.garrolin.appcommunity.component.TinyFollowButton;

public class FollowTagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FollowTagAdapter.ViewHolder target;

  @UiThread
  public FollowTagAdapter$ViewHolder_ViewBinding(FollowTagAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or wrong view type makes construction throw with a message that names the
    // field, so the row layout must contain all four ids.
    target.viewTag = Utils.findRequiredViewAsType(source, R.id.viewTag, "field 'viewTag'", CircleTagView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.viewFollow = Utils.findRequiredViewAsType(source, R.id.view_follow, "field 'viewFollow'", TinyFollowButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowTagAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind detectable.
    this.target = null;

    target.viewTag = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.viewFollow = null;
  }
}
