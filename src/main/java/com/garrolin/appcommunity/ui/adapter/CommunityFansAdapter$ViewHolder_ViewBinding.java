/*
 * Looks up the four views of a fan row (header, title, description, follow button) and assigns
 * them into a CommunityFansAdapter.ViewHolder, nulling them again on unbind. A second unbind
 * throws IllegalStateException because target is already null.
 */
package com.garrolin.appcommunity.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.component.TinyFollowButton;
import com.garrolin.libservice.component.user.HeaderView;

public class CommunityFansAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommunityFansAdapter.ViewHolder target;

  @UiThread
  public CommunityFansAdapter$ViewHolder_ViewBinding(CommunityFansAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes construction throw with a message naming the
    // field, so the row layout must contain all four.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeaderView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.viewFollow = Utils.findRequiredViewAsType(source, R.id.view_follow, "field 'viewFollow'", TinyFollowButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityFansAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as used before the fields are nulled.
    this.target = null;

    target.ivHead = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.viewFollow = null;
  }
}
