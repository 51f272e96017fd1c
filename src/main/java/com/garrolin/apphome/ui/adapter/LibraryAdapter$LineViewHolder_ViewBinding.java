/*
 * Binds a LibraryAdapter.LineViewHolder's four views (a poster plus book, description and tag
 * text) from its row layout, and nulls them again in unbind. The holder's constructor triggers
 * this binding, and convertItem then writes into these fields.
 */
package com.garrolin.apphome.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.libbase.widget.MyImageView;

public class LibraryAdapter$LineViewHolder_ViewBinding implements Unbinder {
  private LibraryAdapter.LineViewHolder target;

  @UiThread
  public LibraryAdapter$LineViewHolder_ViewBinding(LibraryAdapter.LineViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing or holds another view type, so the row
    // layout must contain all four ids.
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", MyImageView.class);
    target.tvBook = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tvBook'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryAdapter.LineViewHolder target = this.target;
    // unbind can succeed only once per binding; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the views of the unbound layout.
    target.ivPoster = null;
    target.tvBook = null;
    target.tvDesc = null;
    target.tvTag = null;
  }
}
