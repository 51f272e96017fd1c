/*
 * Fills LibraryGalleryView's annotated fields with views found under a root view and routes clicks
 * on the more link to its onClick; unbind undoes both. Each required lookup throws when its id is
 * missing or the view has another type, so the layout must contain all ten ids.
 */
package com.garrolin.apphome.component.library;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.youth.banner.Banner;

public class LibraryGalleryView_ViewBinding implements Unbinder {
  private LibraryGalleryView target;

  private View llMoreView;

  @UiThread
  public LibraryGalleryView_ViewBinding(LibraryGalleryView target) {
    // A view target serves as its own lookup root.
    this(target, target);
  }

  @UiThread
  public LibraryGalleryView_ViewBinding(final LibraryGalleryView target, View source) {
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_gallery_more, "field 'ivMore'", ImageView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.tvNovel = Utils.findRequiredViewAsType(source, R.id.tv_novel, "field 'tvNovel'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.rlGallery = Utils.findRequiredViewAsType(source, R.id.rl_gallery, "field 'rlGallery'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'onClick'");
    llMoreView = view;
    // The debouncing listener drops rapid repeated clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryGalleryView target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.rlBg = null;
    target.tvTitle = null;
    target.tvMore = null;
    target.ivMore = null;
    target.mBanner = null;
    target.tvNovel = null;
    target.tvAuthor = null;
    target.rlGallery = null;

    // Removing the listener drops its reference to the target through the anonymous class.
    llMoreView.setOnClickListener(null);
    llMoreView = null;
  }
}
