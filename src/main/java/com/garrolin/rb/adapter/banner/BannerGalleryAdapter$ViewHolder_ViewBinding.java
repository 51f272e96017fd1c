/*
 * Binds and unbinds the ImageView field of a BannerGalleryAdapter.ViewHolder: the constructor
 * finds iv_banner in the source view and stores it on the holder, and unbind clears it again,
 * throwing if it is called a second time.
 */
package com.garrolin.rb.adapter.banner;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class BannerGalleryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BannerGalleryAdapter.ViewHolder target;

  public BannerGalleryAdapter$ViewHolder_ViewBinding(BannerGalleryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
  }

  @Override
  public void unbind() {
    BannerGalleryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBanner = null;
  }
}
