/*
 * Binds a LibraryAdapter.SixViewHolder's poster and its book, description and tag text views from
 * its row layout, and releases them in unbind. The field set matches the Line, Nine and Rec
 * holders.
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

public class LibraryAdapter$SixViewHolder_ViewBinding implements Unbinder {
  private LibraryAdapter.SixViewHolder target;

  @UiThread
  public LibraryAdapter$SixViewHolder_ViewBinding(LibraryAdapter.SixViewHolder target, View source) {
    this.target = target;

    // If any of the four ids is missing or of a different view type, the lookup throws and the
    // holder cannot be created.
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", MyImageView.class);
    target.tvBook = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tvBook'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryAdapter.SixViewHolder target = this.target;
    // The null check lets unbind succeed once and makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is set back to null so the holder drops its view references.
    target.ivPoster = null;
    target.tvBook = null;
    target.tvDesc = null;
    target.tvTag = null;
  }
}
