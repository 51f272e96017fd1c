/*
 * Binds the single poster view of a LibraryAdapter.ThreeViewHolder from its row layout on
 * construction and clears it in unbind, which may run only once.
 */
package com.garrolin.apphome.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.libbase.widget.MyImageView;

public class LibraryAdapter$ThreeViewHolder_ViewBinding implements Unbinder {
  private LibraryAdapter.ThreeViewHolder target;

  @UiThread
  public LibraryAdapter$ThreeViewHolder_ViewBinding(LibraryAdapter.ThreeViewHolder target, View source) {
    this.target = target;

    // Fails at construction if the layout lacks a MyImageView with id iv_poster.
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", MyImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryAdapter.ThreeViewHolder target = this.target;
    // After the first unbind, target is null, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPoster = null;
  }
}
