/*
 * Connects a GalleryView to its layout: the constructor looks up each annotated view by id into
 * the target's fields and routes taps on tv_more to target.onClick through a debouncing listener,
 * while unbind clears those fields and the click listener again.
 */
package com.garrolin.rb.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.youth.banner.Banner;

public class GalleryView_ViewBinding implements Unbinder {
  private GalleryView target;

  private View view7f0807a6;

  @UiThread
  public GalleryView_ViewBinding(GalleryView target) {
    // Uses the view itself as the root to search, so every id must sit inside the GalleryView.
    this(target, target);
  }

  @UiThread
  public GalleryView_ViewBinding(final GalleryView target, View source) {
    this.target = target;

    View view;
    // The findRequiredView variants throw when an id is missing or has the wrong type, naming the
    // field in the message.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    // Kept so unbind can remove the listener from the same view after target.tvMore is nulled.
    view7f0807a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.tvNovel = Utils.findRequiredViewAsType(source, R.id.tv_novel, "field 'tvNovel'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.rlGallery = Utils.findRequiredViewAsType(source, R.id.rl_gallery, "field 'rlGallery'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryView target = this.target;
    // A second unbind fails fast, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.rlBg = null;
    target.tvTitle = null;
    target.tvMore = null;
    target.mBanner = null;
    target.tvNovel = null;
    target.tvAuthor = null;
    target.rlGallery = null;

    view7f0807a6.setOnClickListener(null);
    view7f0807a6 = null;
  }
}
