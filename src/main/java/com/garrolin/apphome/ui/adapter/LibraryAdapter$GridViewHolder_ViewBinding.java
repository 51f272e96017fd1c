/*
 * Binds the poster view of a LibraryAdapter.GridViewHolder from its row layout on construction,
 * and clears it in unbind, which may be called only once.
 */
package com.garrolin.apphome.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.libbase.widget.MyImageView;

public class LibraryAdapter$GridViewHolder_ViewBinding implements Unbinder {
  private LibraryAdapter.GridViewHolder target;

  @UiThread
  public LibraryAdapter$GridViewHolder_ViewBinding(LibraryAdapter.GridViewHolder target, View source) {
    this.target = target;

    // This is the only view this holder needs; the lookup fails at construction if the layout
    // lacks a MyImageView with this id.
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", MyImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryAdapter.GridViewHolder target = this.target;
    // Clearing target first makes any later unbind call hit this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPoster = null;
  }
}
