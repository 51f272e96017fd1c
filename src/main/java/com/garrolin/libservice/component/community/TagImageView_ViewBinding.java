/*
 * Binds a TagImageView's image and label fields by id when constructed and nulls them in unbind;
 * no click handling is wired.
 */
package com.garrolin.libservice.component.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.libservice.R;

public class TagImageView_ViewBinding implements Unbinder {
  private TagImageView target;

  @UiThread
  public TagImageView_ViewBinding(TagImageView target) {
    // The view searches its own children.
    this(target, target);
  }

  @UiThread
  public TagImageView_ViewBinding(TagImageView target, View source) {
    this.target = target;

    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_item_tag, "field 'ivTag'", ImageView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_item_tag, "field 'tvTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagImageView target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivTag = null;
    target.tvTag = null;
  }
}
