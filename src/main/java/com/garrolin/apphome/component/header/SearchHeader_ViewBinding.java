/*
 * Wires a SearchHeader to its layout. The constructor stores eight child views in the header's
 * fields and sends clicks from the shelf button, the tv_now view and the content area to the
 * header's single onClick. The tv_now and content views get only a listener and no field, while
 * the shelf button gets both. unbind clears the fields and listeners and may be called only once.
 */
package com.garrolin.apphome.component.header;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;

public class SearchHeader_ViewBinding implements Unbinder {
  private SearchHeader target;

  private View shelfClickView;

  private View nowClickView;

  private View contentClickView;

  @UiThread
  public SearchHeader_ViewBinding(SearchHeader target) {
    // With no separate source, the header itself is searched for its children.
    this(target, target);
  }

  @UiThread
  public SearchHeader_ViewBinding(final SearchHeader target, View source) {
    this.target = target;

    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvOriginTitle = Utils.findRequiredViewAsType(source, R.id.tv_origin_title, "field 'tvOriginTitle'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvRec = Utils.findRequiredViewAsType(source, R.id.tv_rec, "field 'tvRec'", TextView.class);
    View view;
    // One lookup serves both the tvShelf field and the click listener, so the error for a missing
    // view names both uses.
    view = Utils.findRequiredView(source, R.id.tv_shelf, "field 'tvShelf' and method 'onClick'");
    target.tvShelf = Utils.castView(view, R.id.tv_shelf, "field 'tvShelf'", TextView.class);
    shelfClickView = view;
    // Each debouncing listener ignores a repeat click that arrives before the previous one is
    // handled. It then hands the view to onClick, which branches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Kept here only so unbind can detach its listener; the header holds no reference to this
    // view.
    view = Utils.findRequiredView(source, R.id.tv_now, "method 'onClick'");
    nowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_content, "method 'onClick'");
    contentClickView = view;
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
    SearchHeader target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPoster = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvInfo = null;
    target.tvOriginTitle = null;
    target.tvAuthor = null;
    target.tvRec = null;
    target.tvShelf = null;

    // Detaching the listeners removes the views' references to the header.
    shelfClickView.setOnClickListener(null);
    shelfClickView = null;
    nowClickView.setOnClickListener(null);
    nowClickView = null;
    contentClickView.setOnClickListener(null);
    contentClickView = null;
  }
}
