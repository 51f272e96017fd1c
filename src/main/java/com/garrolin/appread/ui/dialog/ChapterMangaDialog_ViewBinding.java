/*
 * Attaches ChapterMangaDialog's views: every id is found in the source view, cast and written into
 * the dialog's fields. The title text, title icon and sort label receive debounced click listeners
 * that call the dialog's onClick. The one-argument constructor treats the dialog itself as the
 * source view. unbind nulls those fields and drops the listeners, and throws if it has already
 * run.
 */
package com.garrolin.appread.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appread.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;

public class ChapterMangaDialog_ViewBinding implements Unbinder {
  private ChapterMangaDialog target;

  /**
   * The clickable views are remembered so unbind can remove their listeners. iconTitleView exists
   * only for this, since the dialog has no field for it.
   */
  private View titleView;

  private View sortView;

  private View iconTitleView;

  @UiThread
  public ChapterMangaDialog_ViewBinding(ChapterMangaDialog target) {
    this(target, target);
  }

  @UiThread
  public ChapterMangaDialog_ViewBinding(final ChapterMangaDialog target, View source) {
    this.target = target;

    View view;
    // A missing id fails here, with a message naming the field and the method bound to that view.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onClick'");
    target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", TextView.class);
    sortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", MyRecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // iv_title is wired only to the click handler, so it is neither cast nor stored on the dialog.
    view = Utils.findRequiredView(source, R.id.iv_title, "method 'onClick'");
    iconTitleView = view;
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
    ChapterMangaDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind is caught by the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvInfo = null;
    target.tvSort = null;
    target.rvList = null;
    target.llContent = null;

    // Removing the listeners keeps these views from calling into the dialog once unbound.
    titleView.setOnClickListener(null);
    titleView = null;
    sortView.setOnClickListener(null);
    sortView = null;
    iconTitleView.setOnClickListener(null);
    iconTitleView = null;
  }
}
