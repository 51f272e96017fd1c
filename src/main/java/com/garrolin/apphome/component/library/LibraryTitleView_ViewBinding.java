/*
 * Wires LibraryTitleView's eight view fields to the views with matching ids under a source view,
 * and routes clicks on ll_more to the target's onClick. The one-argument constructor searches
 * inside the target itself. The clickable view is kept in moreClickView because the target has no
 * field for it, which lets unbind detach its listener. Lookups fail when an id is missing or has
 * another type. unbind clears every field and throws if called a second time.
 */
package com.garrolin.apphome.component.library;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;

public class LibraryTitleView_ViewBinding implements Unbinder {
  private LibraryTitleView target;

  private View moreClickView;

  @UiThread
  public LibraryTitleView_ViewBinding(LibraryTitleView target) {
    this(target, target);
  }

  @UiThread
  public LibraryTitleView_ViewBinding(final LibraryTitleView target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMin'", TextView.class);
    target.tvSec = Utils.findRequiredViewAsType(source, R.id.tv_sec, "field 'tvSec'", TextView.class);
    // The message names the handler method, so a missing ll_more is reported against onClick.
    View view = Utils.findRequiredView(source, R.id.ll_more, "method 'onClick'");
    moreClickView = view;
    // This listener ignores further clicks until the main thread has finished with the first one,
    // so a fast double tap opens the "more" screen only once.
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
    LibraryTitleView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvMore = null;
    target.ivMore = null;
    target.tvTitle = null;
    target.llDiscount = null;
    target.tvHour = null;
    target.tvMin = null;
    target.tvSec = null;

    // Removing the listener drops the anonymous listener's hold on the target.
    moreClickView.setOnClickListener(null);
    moreClickView = null;
  }
}
