/*
 * Connects a TagBarHeader to its layout. The constructor finds the four child views by id, assigns
 * them to the header's fields and sends clicks on the follow button to TagBarHeader.onClick.
 * unbind reverses this once, clearing the fields and the click listener; a second call throws.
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
import com.garrolin.appcommunity.component.BarFollowButton;
import com.garrolin.libservice.component.community.TagImageView;

public class TagBarHeader_ViewBinding implements Unbinder {
  private TagBarHeader target;

  private View followTinyView;

  @UiThread
  public TagBarHeader_ViewBinding(TagBarHeader target) {
    // The header is itself a view, so it serves as the root searched for the child ids.
    this(target, target);
  }

  @UiThread
  public TagBarHeader_ViewBinding(final TagBarHeader target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.viewTag = Utils.findRequiredViewAsType(source, R.id.view_tag_bar, "field 'viewTag'", TagImageView.class);
    target.tvTagBar = Utils.findRequiredViewAsType(source, R.id.tv_tag_bar, "field 'tvTagBar'", TextView.class);
    target.tvDescBar = Utils.findRequiredViewAsType(source, R.id.tv_desc_bar, "field 'tvDescBar'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.follow_tiny, "field 'followTiny' and method 'onClick'");
    target.followTiny = Utils.castView(view, R.id.follow_tiny, "field 'followTiny'", BarFollowButton.class);
    // The follow button is kept here so unbind can still detach its listener after the header's
    // field has been cleared.
    followTinyView = view;
    // DebouncingOnClickListener filters rapid repeat taps before doClick hands the view to the
    // header.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TagBarHeader target = this.target;
    // target is read once and set to null first, which makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTag = null;
    target.tvTagBar = null;
    target.tvDescBar = null;
    target.followTiny = null;

    followTinyView.setOnClickListener(null);
    followTinyView = null;
  }
}
