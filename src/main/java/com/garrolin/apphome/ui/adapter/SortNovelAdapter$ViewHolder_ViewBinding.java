/*
 * Binds the seven views of a SortNovelAdapter.ViewHolder row by id into its fields: cover, rank,
 * author, type, title, hot count and tag. unbind nulls each of them again. All lookups are
 * required, so a layout that lacks one of these ids, or holds the wrong view class there, fails at
 * bind time.
 */
package com.garrolin.apphome.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;

public class SortNovelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SortNovelAdapter.ViewHolder target;

  @UiThread
  public SortNovelAdapter$ViewHolder_ViewBinding(SortNovelAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    // The author field is textAuthor, bound to R.id.text_author. It must match the field name in
    // SortNovelAdapter.ViewHolder exactly.
    target.textAuthor = Utils.findRequiredViewAsType(source, R.id.text_author, "field 'textAuthor'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvNovel = Utils.findRequiredViewAsType(source, R.id.tv_novel, "field 'tvNovel'", TextView.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortNovelAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a second unbind throws, so the owner must unbind exactly once.
    this.target = null;

    target.ivPoster = null;
    target.tvIndex = null;
    target.textAuthor = null;
    target.tvType = null;
    target.tvNovel = null;
    target.tvHot = null;
    target.tvTag = null;
  }
}
