/*
 * Connects the tag image, name and count views of a TagAdapter.ViewHolder to its row, and clears
 * them on unbind. The unbind may run only once.
 */
package com.garrolin.apphome.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.libservice.component.community.TagImageView;

public class TagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TagAdapter.ViewHolder target;

  @UiThread
  public TagAdapter$ViewHolder_ViewBinding(TagAdapter.ViewHolder target, View source) {
    this.target = target;

    // viewTag is bound to R.id.tag_image and must be a TagImageView. Any other view class at that
    // id fails the lookup.
    target.viewTag = Utils.findRequiredViewAsType(source, R.id.tag_image, "field 'viewTag'", TagImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, any further unbind call throws.
    this.target = null;

    target.viewTag = null;
    target.tvName = null;
    target.tvCount = null;
  }
}
