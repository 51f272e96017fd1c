/*
 * Fills TypeFragment's list, state view and refresh layout from the root view and sends clicks on
 * four type views to fragment.onClick through debounced listeners. The manga view is the only one
 * of the four also stored in its own fragment field. All four go into mTypes in the order novel,
 * girl, manga, listen. Private fields keep each clickable view so unbind can detach its listener;
 * unbind may run only once.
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

public class TypeFragment_ViewBinding implements Unbinder {

  private TypeFragment target;

  private View tvManga;

  private View tvNovel;

  private View tvListen;

  private View tvGirl;

  @UiThread
  public TypeFragment_ViewBinding(final TypeFragment fragment, View source) {
    this.target = fragment;
    View view;

    fragment.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    fragment.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    fragment.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefreshLayout.class);
    // The manga view is looked up once and used both for the tvManga field and for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_manga, "field 'tvManga' and method 'onClick'");
    // castView checks that the view is a TextView before it is assigned.
    fragment.tvManga = Utils.castView(view, R.id.tv_manga, "field 'tvManga'", TextView.class);
    tvManga = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_novel, "method 'onClick'");
    tvNovel = view;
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
    // This is the same index order as in TagFragment, so mTypes index 2 is the manga view here
    // even though it was registered first.
    fragment.mTypes = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_novel, "field 'mTypes'", TextView.class)
      , Utils.findRequiredViewAsType(source, R.id.tv_girl, "field 'mTypes'", TextView.class)
      , Utils.findRequiredViewAsType(source, R.id.tv_manga, "field 'mTypes'", TextView.class)
      , Utils.findRequiredViewAsType(source, R.id.tv_listen, "field 'mTypes'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw IllegalStateException.
    this.target = null;

    target.rvList = null;
    target.stateView = null;
    target.mFreshView = null;
    target.tvManga = null;
    target.mTypes = null;

    // Removing the listeners stops the views from calling the fragment's onClick once it is
    // unbound.
    tvManga.setOnClickListener(null);
    tvManga = null;
    tvNovel.setOnClickListener(null);
    tvNovel = null;
    tvListen.setOnClickListener(null);
    tvListen = null;
    tvGirl.setOnClickListener(null);
    tvGirl = null;
  }
}
