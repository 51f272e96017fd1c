/*
 * Connects a LibrarySixView to its three child views by id and disconnects them again. The
 * constructor fills the view's fields and fails if a required id is absent or has another type;
 * unbind nulls them and may run only once.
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

public class LibrarySixView_ViewBinding implements Unbinder {
  private LibrarySixView target;

  @UiThread
  public LibrarySixView_ViewBinding(LibrarySixView target) {
    // The view itself is the root searched for its children.
    this(target, target);
  }

  @UiThread
  public LibrarySixView_ViewBinding(LibrarySixView target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", LibraryTitleView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibrarySixView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw.
    this.target = null;

    target.rvList = null;
    target.viewTitle = null;
    target.llContent = null;
  }
}
