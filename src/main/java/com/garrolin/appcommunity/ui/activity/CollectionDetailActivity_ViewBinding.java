/*
 * Attaches the layout views of CollectionDetailActivity to its fields, looking each one up by id
 * under the root view. Five of them, iv_add, iv_edit, tv_comment, tv_share and tv_like, send their
 * clicks to the activity's single onClick through a debouncing listener. barView, rvList and
 * mFreshView are only assigned. unbind nulls every field and removes the five listeners, and
 * calling it a second time throws.
 */
package com.garrolin.appcommunity.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.BarView;

public class CollectionDetailActivity_ViewBinding implements Unbinder {
  private CollectionDetailActivity target;

  /**
   * Each clickable view is also kept here so that unbind can remove the listener it was given.
   */
  private View ivAddView;

  private View ivEditView;

  private View tvCommentView;

  private View tvShareView;

  private View tvLikeView;

  @UiThread
  public CollectionDetailActivity_ViewBinding(CollectionDetailActivity target) {
    // The default root is the window's decor view, so this constructor needs the activity's
    // content to be in place.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Clicks from the five views all reach the same onClick, so the activity must tell them apart by
   * view id.
   */
  @UiThread
  public CollectionDetailActivity_ViewBinding(final CollectionDetailActivity target, View source) {
    this.target = target;

    View view;
    target.barView = Utils.findRequiredViewAsType(source, R.id.barView, "field 'barView'", BarView.class);
    // findRequiredView throws when an id is missing, and its message names both the field and
    // onClick.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onClick'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    ivEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onClick'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onClick'");
    target.tvLike = Utils.castView(view, R.id.tv_like, "field 'tvLike'", TextView.class);
    tvLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefreshLayout.class);
  }

  /**
   * The null check before clearing makes a second unbind fail fast instead of dereferencing the
   * views it already released.
   */
  @Override
  @CallSuper
  public void unbind() {
    CollectionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barView = null;
    target.ivAdd = null;
    target.ivEdit = null;
    target.rvList = null;
    target.tvComment = null;
    target.tvShare = null;
    target.tvLike = null;
    target.mFreshView = null;

    // Removing each listener drops the reference it holds to the activity through target.
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    ivEditView.setOnClickListener(null);
    ivEditView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvLikeView.setOnClickListener(null);
    tvLikeView = null;
  }
}
