/*
 * Binds the single poster view of a LibraryAdapter.DoubleViewHolder from its row layout when the
 * holder is built, and clears that field in unbind, which may run only once.
 */
package com.garrolin.apphome.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.libbase.widget.MyImageView;

public class LibraryAdapter$DoubleViewHolder_ViewBinding implements Unbinder {
  private LibraryAdapter.DoubleViewHolder target;

  @UiThread
  public LibraryAdapter$DoubleViewHolder_ViewBinding(LibraryAdapter.DoubleViewHolder target, View source) {
    this.target = target;

    // Throws if iv_poster is missing or is not a MyImageView; the quoted field name goes into that
    // error message.
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", MyImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryAdapter.DoubleViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPoster = null;
  }
}
