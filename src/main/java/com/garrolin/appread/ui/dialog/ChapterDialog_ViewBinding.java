/*
 * Connects a ChapterDialog to its layout by looking up five required views into its fields and
 * sending clicks on the title text, the sort label and a title icon to the dialog's onClick.
 * unbind clears the fields and detaches the three listeners, and it throws if run twice.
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

public class ChapterDialog_ViewBinding implements Unbinder {
  private ChapterDialog target;

  private View tvTitleView;

  private View tvSortView;

  /**
   * The title icon has a click handler but no field in the dialog, so this reference exists only
   * for unbind.
   */
  private View ivTitleView;

  @UiThread
  public ChapterDialog_ViewBinding(ChapterDialog target) {
    this(target, target);
  }

  @UiThread
  public ChapterDialog_ViewBinding(final ChapterDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onClick'");
    target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", TextView.class);
    tvSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", MyRecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // The lookup message names only the method, because there is no field to assign.
    view = Utils.findRequiredView(source, R.id.iv_title, "method 'onClick'");
    ivTitleView = view;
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
    ChapterDialog target = this.target;
    // A second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvInfo = null;
    target.tvSort = null;
    target.rvList = null;
    target.llContent = null;

    // Each listener captures the dialog, so all three are detached before their references are
    // dropped.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    tvSortView.setOnClickListener(null);
    tvSortView = null;
    ivTitleView.setOnClickListener(null);
    ivTitleView = null;
  }
}
