/*
 * Connects a ShelfFragment to views in its inflated layout. The constructor looks up each required
 * view by id, stores most of them in the fragment's fields, and attaches click listeners to six of
 * them. All six listeners forward to the fragment's single onClick, passing the clicked view so
 * that the handler can branch on its id. unbind reverses this by nulling the fragment's fields and
 * detaching every listener, and it works only once per binding.
 */
package com.garrolin.rb.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;
import com.garrolin.rb.jd_core.ui.widgets.refresh.MyRefreshLayout;
import com.garrolin.rb.ui.widget.ShelfScrollView;

public class ShelfFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; setting it to null is how a second unbind call is detected.
   */
  private ShelfFragment target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners without going
   * through the fragment's fields.
   */
  private View rlSignView;

  private View ivMoreView;

  private View ivSearchView;

  private View tvAllView;

  private View tvDoneView;

  private View tvViewView;

  public ShelfFragment_ViewBinding(final ShelfFragment target, View source) {
    this.target = target;

    View view;
    target.tvReadTime = Utils.findRequiredViewAsType(source, R.id.tv_read_time, "field 'tvReadTime'", TextView.class);
    target.viewDot = Utils.findRequiredView(source, R.id.view_dot, "field 'viewDot'");
    // The quoted description goes into the exception thrown when the id is missing, so a layout
    // mismatch fails here at bind time rather than as a later null dereference.
    view = Utils.findRequiredView(source, R.id.rl_sign, "field 'rlSign' and method 'onClick'");
    // castView checks that the view found is a RelativeLayout, while the untyped reference is kept
    // in rlSignView for listener removal.
    target.rlSign = Utils.castView(view, R.id.rl_sign, "field 'rlSign'", RelativeLayout.class);
    rlSignView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, so while it stays attached the view keeps the
        // fragment reachable.
        target.onClick(p0);
      }
    });
    target.llCollapse = Utils.findRequiredViewAsType(source, R.id.ll_collapse, "field 'llCollapse'", LinearLayout.class);
    target.viewFrame = Utils.findRequiredViewAsType(source, R.id.view_frame, "field 'viewFrame'", ImageView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.scContent = Utils.findRequiredViewAsType(source, R.id.scContent, "field 'scContent'", ShelfScrollView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", MyRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tvSelected'", TextView.class);
    target.rlManage = Utils.findRequiredViewAsType(source, R.id.rl_manage, "field 'rlManage'", RelativeLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    // This view is only a click target and is not stored on the fragment, so tvDoneView is the
    // only reference to it here.
    view = Utils.findRequiredView(source, R.id.tv_done, "method 'onClick'");
    tvDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like tv_done, it is bound for its click alone and gets the same shared onClick.
    view = Utils.findRequiredView(source, R.id.tv_view, "method 'onClick'");
    tvViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShelfFragment target = this.target;
    // A repeated unbind throws instead of returning silently, which exposes a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so even if a later step throws, the binding
    // already counts as released.
    this.target = null;

    // Nulling the fields lets the views be collected even if the fragment instance outlives its
    // view.
    target.tvReadTime = null;
    target.viewDot = null;
    target.rlSign = null;
    target.llCollapse = null;
    target.viewFrame = null;
    target.rvList = null;
    target.scContent = null;
    target.ivBg = null;
    target.rlList = null;
    target.ivMore = null;
    target.ivSearch = null;
    target.tvAll = null;
    target.tvSelected = null;
    target.rlManage = null;
    target.llEmpty = null;

    // Removing the listener drops the captured fragment reference, so no view keeps it alive after
    // unbinding.
    rlSignView.setOnClickListener(null);
    rlSignView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvDoneView.setOnClickListener(null);
    tvDoneView = null;
    tvViewView.setOnClickListener(null);
    tvViewView = null;
  }
}
