/*
 * Butter Knife binding that fills the stateView of ShelfErrorHeader from source and clears it
 * again on unbind; no click handlers are involved.
 */
package com.garrolin.appuser.component.header;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appuser.R;
import com.garrolin.libservice.component.common.StateView;

public class ShelfErrorHeader_ViewBinding implements Unbinder {
  private ShelfErrorHeader target;

  @UiThread
  public ShelfErrorHeader_ViewBinding(ShelfErrorHeader target) {
    this(target, target);
  }

  @UiThread
  public ShelfErrorHeader_ViewBinding(ShelfErrorHeader target, View source) {
    this.target = target;

    // Throws if the layout has no stateView id or the view is not a StateView.
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShelfErrorHeader target = this.target;
    // A repeated unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateView = null;
  }
}
