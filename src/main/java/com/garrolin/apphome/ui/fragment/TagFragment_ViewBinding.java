/*
 * Fills TagFragment's list, state view and refresh layout from the root view. It also sends clicks
 * on the four type views to fragment.onClick through DebouncingOnClickListener, which suppresses
 * rapid repeated clicks. Each clickable view is also held in a private field so unbind can detach
 * its listener. The same four views are collected into mTypes in a fixed order that differs from
 * the order in which the listeners are registered.
 */
package com.garrolin.apphome.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.StateView;

public class TagFragment_ViewBinding implements Unbinder {

  private TagFragment target;

  private View tvNovel;

  private View tvManga;

  private View tvListen;

  private View tvGirl;

  @UiThread
  public TagFragment_ViewBinding(final TagFragment fragment, View source) {
    this.target = fragment;
    // One local is reused for each clickable view, and the private field keeps the reference that
    // unbind needs.
    View view;

    fragment.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    fragment.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    fragment.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_novel, "method 'onClick'");
    tvNovel = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manga, "method 'onClick'");
    tvManga = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_listen, "method 'onClick'");
    tvListen = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_girl, "method 'onClick'");
    tvGirl = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    // mTypes is ordered novel, girl, manga, listen, so index-based code in the fragment depends on
    // this order. Required lookups never return null, so the filtered list always holds four
    // views.
    fragment.mTypes = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_novel, "field 'mTypes'", TextView.class)
      , Utils.findRequiredViewAsType(source, R.id.tv_girl, "field 'mTypes'", TextView.class)
      , Utils.findRequiredViewAsType(source, R.id.tv_manga, "field 'mTypes'", TextView.class)
      , Utils.findRequiredViewAsType(source, R.id.tv_listen, "field 'mTypes'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    TagFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else makes a second unbind throw IllegalStateException.
    this.target = null;

    target.rvList = null;
    target.stateView = null;
    target.mFreshView = null;
    target.mTypes = null;

    // Detaching each listener drops the anonymous listener's reference to the fragment, so the
    // views no longer call onClick after unbinding.
    tvNovel.setOnClickListener(null);
    tvNovel = null;
    tvManga.setOnClickListener(null);
    tvManga = null;
    tvListen.setOnClickListener(null);
    tvListen = null;
    tvGirl.setOnClickListener(null);
    tvGirl = null;
  }
}
