/*
 * Sets LibraryLineView's title view, list, content container and frame image from a root view, and
 * clears all four in unbind. Each lookup throws when its id is missing or the view has another
 * type, so the layout must hold every id.
 */
package com.garrolin.apphome.component.library;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.libbase.widget.MyImageView;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;

public class LibraryLineView_ViewBinding implements Unbinder {
  private LibraryLineView target;

  @UiThread
  public LibraryLineView_ViewBinding(LibraryLineView target) {
    // The view itself is the lookup root.
    this(target, target);
  }

  @UiThread
  public LibraryLineView_ViewBinding(LibraryLineView target, View source) {
    this.target = target;

    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", LibraryTitleView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.ivFrame = Utils.findRequiredViewAsType(source, R.id.iv_frame, "field 'ivFrame'", MyImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryLineView target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitle = null;
    target.rvList = null;
    target.llContent = null;
    target.ivFrame = null;
  }
}
