/*
 * Binds the four views of a book row into BlogBookAdapter.ViewHolder fields and releases them on
 * unbind. The constructor looks up each view by id under source and throws if one is missing or of
 * the wrong type. unbind nulls the same fields.
 */
package com.garrolin.appcommunity.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;

public class BlogBookAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BlogBookAdapter.ViewHolder target;

  @UiThread
  public BlogBookAdapter$ViewHolder_ViewBinding(BlogBookAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
    target.ivManga = Utils.findRequiredViewAsType(source, R.id.iv_manga, "field 'ivManga'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlogBookAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPoster = null;
    target.ivManga = null;
    target.tvName = null;
    target.tvDesc = null;
  }
}
