/*
 * Binds a LibraryAdapter.TabViewHolder's icon and label from its row layout, and clears both in
 * unbind. It is the only row binding here that looks up a plain ImageView rather than a
 * MyImageView.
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

public class LibraryAdapter$TabViewHolder_ViewBinding implements Unbinder {
  private LibraryAdapter.TabViewHolder target;

  @UiThread
  public LibraryAdapter$TabViewHolder_ViewBinding(LibraryAdapter.TabViewHolder target, View source) {
    this.target = target;

    // The icon must be an ImageView under iv_tab; a missing id or a different class throws while
    // the holder is built.
    target.ivTab = Utils.findRequiredViewAsType(source, R.id.iv_tab, "field 'ivTab'", ImageView.class);
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryAdapter.TabViewHolder target = this.target;
    // A second unbind throws here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both fields are cleared so the holder holds no view from the released layout.
    target.ivTab = null;
    target.tvTab = null;
  }
}
