/*
 * Binds LibraryBannerSimpleView's banner field to R.id.banner in the source view, throwing if that
 * view is missing, and clears the field on unbind.
 */
package com.garrolin.apphome.component.library;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.youth.banner.Banner;

public class LibraryBannerSimpleView_ViewBinding implements Unbinder {
  private LibraryBannerSimpleView target;

  @UiThread
  public LibraryBannerSimpleView_ViewBinding(LibraryBannerSimpleView target) {
    // A view with no separate root binds against itself.
    this(target, target);
  }

  @UiThread
  public LibraryBannerSimpleView_ViewBinding(LibraryBannerSimpleView target, View source) {
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryBannerSimpleView target = this.target;
    // Unbinding twice throws, so each binding object is unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
  }
}
