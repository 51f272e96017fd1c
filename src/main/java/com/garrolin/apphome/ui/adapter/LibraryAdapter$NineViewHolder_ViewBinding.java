/*
 * Binds a LibraryAdapter.NineViewHolder's poster and its book, description and tag texts from the
 * row layout, and clears them in unbind. convertItem fills exactly these four fields for the
 * nine-style rows.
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

public class LibraryAdapter$NineViewHolder_ViewBinding implements Unbinder {
  private LibraryAdapter.NineViewHolder target;

  @UiThread
  public LibraryAdapter$NineViewHolder_ViewBinding(LibraryAdapter.NineViewHolder target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws if its id is absent or of another class, so a missing
    // view fails at holder construction and not later at bind time.
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", MyImageView.class);
    target.tvBook = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tvBook'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryAdapter.NineViewHolder target = this.target;
    // unbind is one-shot: after it nulls target, any repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the holder's hold on the views.
    target.ivPoster = null;
    target.tvBook = null;
    target.tvDesc = null;
    target.tvTag = null;
  }
}
