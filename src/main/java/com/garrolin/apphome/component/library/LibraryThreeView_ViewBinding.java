/*
 * Connects LibraryThreeView's rvList and llContent fields to the views with ids rv_list and
 * ll_content under a source view, and clears them on unbind. The one-argument constructor searches
 * inside the target itself. A lookup fails when its id is missing or has another type. Calling
 * unbind twice throws, because the target reference is already cleared.
 */
package com.garrolin.apphome.component.library;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;

public class LibraryThreeView_ViewBinding implements Unbinder {
  private LibraryThreeView target;

  @UiThread
  public LibraryThreeView_ViewBinding(LibraryThreeView target) {
    this(target, target);
  }

  @UiThread
  public LibraryThreeView_ViewBinding(LibraryThreeView target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryThreeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.llContent = null;
  }
}
