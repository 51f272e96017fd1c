/*
 * Sets LibraryLinearView's title view, list and content container from a root view and clears them
 * in unbind. Each lookup throws when its id is missing or the view has another type.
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

public class LibraryLinearView_ViewBinding implements Unbinder {
  private LibraryLinearView target;

  @UiThread
  public LibraryLinearView_ViewBinding(LibraryLinearView target) {
    // The view itself is the lookup root.
    this(target, target);
  }

  @UiThread
  public LibraryLinearView_ViewBinding(LibraryLinearView target, View source) {
    this.target = target;

    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", LibraryTitleView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryLinearView target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitle = null;
    target.rvList = null;
    target.llContent = null;
  }
}
