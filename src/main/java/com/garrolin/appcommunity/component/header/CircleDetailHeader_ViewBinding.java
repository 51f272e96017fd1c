/*
 * Binds CircleDetailHeader's four views by id from source and routes clicks on the cover, the name
 * and the follow button to target.onClick through debouncing listeners. Each clickable view is
 * kept in a field so unbind can remove its listener. unbind also clears the target's view fields
 * and throws if the bindings were already cleared.
 */
package com.garrolin.appcommunity.component.header;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.component.FollowButton;

public class CircleDetailHeader_ViewBinding implements Unbinder {
  private CircleDetailHeader target;

  /**
   * Held only so unbind can detach the listener.
   */
  private View viewTagClickView;

  private View tvTagClickView;

  private View followButtonClickView;

  @UiThread
  public CircleDetailHeader_ViewBinding(CircleDetailHeader target) {
    this(target, target);
  }

  @UiThread
  public CircleDetailHeader_ViewBinding(final CircleDetailHeader target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; castView then checks the type and throws if it
    // differs.
    view = Utils.findRequiredView(source, R.id.view_tag, "field 'viewTag' and method 'onClick'");
    target.viewTag = Utils.castView(view, R.id.view_tag, "field 'viewTag'", ImageView.class);
    viewTagClickView = view;
    // Debounced so rapid repeated taps lead to a single navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tag, "field 'tvTag' and method 'onClick'");
    target.tvTag = Utils.castView(view, R.id.tv_tag, "field 'tvTag'", TextView.class);
    tvTagClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.follow_button, "field 'followButton' and method 'onClick'");
    target.followButton = Utils.castView(view, R.id.follow_button, "field 'followButton'", FollowButton.class);
    followButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleDetailHeader target = this.target;
    // A second unbind throws instead of quietly running on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTag = null;
    target.tvTag = null;
    target.followButton = null;
    target.tvDesc = null;

    // Each listener holds the target, so detaching them stops these views from calling into the
    // header after unbinding.
    viewTagClickView.setOnClickListener(null);
    viewTagClickView = null;
    tvTagClickView.setOnClickListener(null);
    tvTagClickView = null;
    followButtonClickView.setOnClickListener(null);
    followButtonClickView = null;
  }
}
