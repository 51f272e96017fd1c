/*
 * Looks up the four views of a SearchRecAdapter.ViewHolder row by id and stores them in its
 * fields, then nulls those same fields on unbind. Every lookup is required, so a row layout that
 * lacks one of these ids, or has a different view class there, fails when the holder is built.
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

public class SearchRecAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchRecAdapter.ViewHolder target;

  @UiThread
  public SearchRecAdapter$ViewHolder_ViewBinding(SearchRecAdapter.ViewHolder target, View source) {
    this.target = target;

    // Field names and ids here must match the @BindView declarations in
    // SearchRecAdapter.ViewHolder.
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
    target.tvNovel = Utils.findRequiredViewAsType(source, R.id.tv_novel, "field 'tvNovel'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchRecAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the null check above and throw.
    this.target = null;

    target.tvIndex = null;
    target.ivPoster = null;
    target.tvNovel = null;
    target.tvAuthor = null;
  }
}
