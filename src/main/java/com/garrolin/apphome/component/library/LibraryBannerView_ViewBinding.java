/*
 * Binds LibraryBannerView's background image, background container and banner to their ids in the
 * source view, each cast to its field's type. On unbind it nulls all three, so the target no
 * longer holds the view hierarchy.
 */
package com.garrolin.apphome.component.library;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.youth.banner.Banner;

public class LibraryBannerView_ViewBinding implements Unbinder {
  private LibraryBannerView target;

  @UiThread
  public LibraryBannerView_ViewBinding(LibraryBannerView target) {
    this(target, target);
  }

  @UiThread
  public LibraryBannerView_ViewBinding(LibraryBannerView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // mismatch surfaces at bind time.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryBannerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.rlBg = null;
    target.mBanner = null;
  }
}
