/*
 * Connects SegmentDialog's annotated view fields to views found by id and routes taps on the close
 * and comment views to the dialog's onClick. The constructor fails at once when a required view is
 * missing or has the wrong type. It keeps the two clickable views so that unbind can detach their
 * listeners. unbind then clears each field and may run only once.
 */
package com.garrolin.appread.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appread.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.component.community.SortView;

public class SegmentDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which treats a null value as an earlier release.
   */
  private SegmentDialog target;

  private View closeView;

  private View commentView;

  @UiThread
  public SegmentDialog_ViewBinding(SegmentDialog target) {
    // The dialog acts as both the binding target and the view source.
    this(target, target);
  }

  @UiThread
  public SegmentDialog_ViewBinding(final SegmentDialog target, View source) {
    this.target = target;

    View view;
    // The day and night layouts from getLayoutId both need these ids, or findRequiredView throws
    // here.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap on
    // close or comment reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list, bottom bar, content, title and sort views only get their fields filled, with no
    // click handling attached.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", MyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onClick'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewSort = Utils.findRequiredViewAsType(source, R.id.viewSort, "field 'viewSort'", SortView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SegmentDialog target = this.target;
    // Checking and clearing target first makes a repeated unbind throw instead of running on
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.rvList = null;
    target.tvComment = null;
    target.rlBottom = null;
    target.llContent = null;
    target.tvTitle = null;
    target.viewSort = null;

    // Detaching the click listeners removes the views' references to the dialog before the views
    // themselves are dropped.
    closeView.setOnClickListener(null);
    closeView = null;
    commentView.setOnClickListener(null);
    commentView = null;
  }
}
