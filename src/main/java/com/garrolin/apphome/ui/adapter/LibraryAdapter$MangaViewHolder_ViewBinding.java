/*
 * Binds a LibraryAdapter.MangaViewHolder's poster, title, description and tag views from its row
 * layout, and nulls them in unbind. It is the only row binding that uses tv_title where the other
 * text rows use tv_book.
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

public class LibraryAdapter$MangaViewHolder_ViewBinding implements Unbinder {
  private LibraryAdapter.MangaViewHolder target;

  @UiThread
  public LibraryAdapter$MangaViewHolder_ViewBinding(LibraryAdapter.MangaViewHolder target, View source) {
    this.target = target;

    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", MyImageView.class);
    // The layout must hold a TextView under tv_title; a missing id or a different view type throws
    // here while the holder is being built.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryAdapter.MangaViewHolder target = this.target;
    // Prevents a double unbind: target is null after the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is cleared so the holder keeps no reference into the released layout.
    target.ivPoster = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvTag = null;
  }
}
