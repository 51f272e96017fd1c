/*
 * Binds a dialog's loadingView field to the LoadingView with id viewLoading in a source view, and
 * clears that field on unbind.
 */
package com.garrolin.libbase.component;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.libbase.R;

public class LoadingDialog_ViewBinding implements Unbinder {
  private LoadingDialog target;

  @UiThread
  public LoadingDialog_ViewBinding(LoadingDialog target) {
    this(target, target);
  }

  @UiThread
  public LoadingDialog_ViewBinding(LoadingDialog target, View source) {
    this.target = target;

    // A required lookup fails rather than leaving the field null when the view is missing.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.viewLoading, "field 'loadingView'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field is nulled, so a second unbind throws.
    this.target = null;

    target.loadingView = null;
  }
}
