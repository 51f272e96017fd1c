/*
 * Connects LibraryTabView's rvList and llContent fields to the views with ids rv_list and
 * ll_content under a source view, and clears them again on unbind. The one-argument constructor
 * uses the target itself as the search root. Each lookup fails if its id is absent or has another
 * view type. A second unbind call throws because the target has already been cleared.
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

public class LibraryTabView_ViewBinding implements Unbinder {
  private LibraryTabView target;

  @UiThread
  public LibraryTabView_ViewBinding(LibraryTabView target) {
    this(target, target);
  }

  @UiThread
  public LibraryTabView_ViewBinding(LibraryTabView target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryTabView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.llContent = null;
  }
}
