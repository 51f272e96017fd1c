/*
 * Binds LibraryDoubleView's recycler field to R.id.rv_list, cast to MyRecyclerView, and nulls it
 * on unbind. A second unbind throws IllegalStateException.
 */
package com.garrolin.apphome.component.library;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;

public class LibraryDoubleView_ViewBinding implements Unbinder {
  private LibraryDoubleView target;

  @UiThread
  public LibraryDoubleView_ViewBinding(LibraryDoubleView target) {
    // Uses the view itself as the root to search.
    this(target, target);
  }

  @UiThread
  public LibraryDoubleView_ViewBinding(LibraryDoubleView target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks this id or uses another view type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryDoubleView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
