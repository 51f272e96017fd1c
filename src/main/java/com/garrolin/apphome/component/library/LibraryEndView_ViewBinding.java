/*
 * Binds LibraryEndView's container, text and two divider lines to their ids in the source view,
 * and nulls all four on unbind, which can succeed only once.
 */
package com.garrolin.apphome.component.library;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;

public class LibraryEndView_ViewBinding implements Unbinder {
  private LibraryEndView target;

  @UiThread
  public LibraryEndView_ViewBinding(LibraryEndView target) {
    // Searches the view's own hierarchy.
    this(target, target);
  }

  @UiThread
  public LibraryEndView_ViewBinding(LibraryEndView target, View source) {
    this.target = target;

    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    // The lines need no cast because their fields are plain View. findRequiredView still throws if
    // the id is missing.
    target.lineLeft = Utils.findRequiredView(source, R.id.line_left, "field 'lineLeft'");
    target.lineRight = Utils.findRequiredView(source, R.id.line_right, "field 'lineRight'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryEndView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContent = null;
    target.tv_empty = null;
    target.lineLeft = null;
    target.lineRight = null;
  }
}
