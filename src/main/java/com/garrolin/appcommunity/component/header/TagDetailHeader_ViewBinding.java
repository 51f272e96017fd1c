/*
 * Connects a TagDetailHeader to its layout. The constructor finds the image, name, follow button
 * and description views, assigns them to the header's fields and gives the image and the follow
 * button debounced click listeners that call TagDetailHeader.onClick. unbind clears those fields
 * and both listeners. It works once; a repeat call throws IllegalStateException.
 */
package com.garrolin.appcommunity.component.header;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.component.FollowButton;
import com.garrolin.libservice.component.community.TagImageView;

public class TagDetailHeader_ViewBinding implements Unbinder {
  private TagDetailHeader target;

  private View viewTagView;

  private View followButtonView;

  @UiThread
  public TagDetailHeader_ViewBinding(TagDetailHeader target) {
    // The header is itself a view, so it is the root searched for the child ids.
    this(target, target);
  }

  @UiThread
  public TagDetailHeader_ViewBinding(final TagDetailHeader target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not a
    // TagImageView. The quoted text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.view_tag, "field 'viewTag' and method 'onClick'");
    target.viewTag = Utils.castView(view, R.id.view_tag, "field 'viewTag'", TagImageView.class);
    // The clickable views are kept here because unbind nulls the header's fields before it
    // detaches the listeners.
    viewTagView = view;
    // The debouncing listener filters rapid repeat taps, then passes the tapped view to onClick,
    // which tells the two ids apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag_name, "field 'tvTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.follow_button, "field 'followButton' and method 'onClick'");
    target.followButton = Utils.castView(view, R.id.follow_button, "field 'followButton'", FollowButton.class);
    followButtonView = view;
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
    TagDetailHeader target = this.target;
    // Reading target and then nulling it makes a second unbind fail rather than touch cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTag = null;
    target.tvTag = null;
    target.followButton = null;
    target.tvDesc = null;

    // Listeners are detached through the stored views, because the header's own fields are already
    // null at this point.
    viewTagView.setOnClickListener(null);
    viewTagView = null;
    followButtonView.setOnClickListener(null);
    followButtonView = null;
  }
}
