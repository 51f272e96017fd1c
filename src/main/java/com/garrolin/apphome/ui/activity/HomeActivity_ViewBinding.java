/*
 * Wires HomeActivity's layout into its fields and click handling. The constructor looks up each
 * required view in the source tree and assigns it to the activity, registers debouncing click
 * listeners that all forward to target.onClick, and collects the four tab labels and four tab
 * icons into lists in the order shelf, library, community, mine. unbind() reverses this: it clears
 * every assigned field, detaches the five listeners and drops the target, so it can succeed only
 * once per binding.
 */
package com.garrolin.apphome.ui.activity;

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

import com.garrolin.apphome.R;
import com.garrolin.libservice.component.wife.LuckyFloating;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(); a null value marks the bindings as cleared.
   */
  private HomeActivity target;

  /**
   * These five fields keep references to the clickable views so unbind() can remove their
   * listeners after the activity's own fields are nulled; the shelf, library and mine views have
   * no activity field at all.
   */
  private View viewLlCommunity;

  private View viewIvWife;

  private View viewLlShelf;

  private View viewLlLibrary;

  private View viewLlMine;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing or the view has a different type, so
    // every id bound here must exist in the layout.
    target.ivShelf = Utils.findRequiredViewAsType(source, R.id.iv_shelf, "field 'ivShelf'", ImageView.class);
    target.ivLibrary = Utils.findRequiredViewAsType(source, R.id.iv_library, "field 'ivLibrary'", ImageView.class);
    target.ivCommunity = Utils.findRequiredViewAsType(source, R.id.iv_community, "field 'ivCommunity'", ImageView.class);
    target.ivMine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'ivMine'", ImageView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    // For a view that is both a field and a click target, the view is found once, cast for the
    // field, and saved privately for later listener removal.
    view = Utils.findRequiredView(source, R.id.ll_community, "field 'llCommunity' and method 'onClick'");
    target.llCommunity = Utils.castView(view, R.id.ll_community, "field 'llCommunity'", LinearLayout.class);
    viewLlCommunity = view;
    // DebouncingOnClickListener ignores taps that arrive in quick succession; every clickable view
    // routes to the same target.onClick, which gets the tapped view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivDot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'ivDot'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_wife, "field 'ivWife' and method 'onClick'");
    target.ivWife = Utils.castView(view, R.id.iv_wife, "field 'ivWife'", ImageView.class);
    viewIvWife = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewWife = Utils.findRequiredView(source, R.id.view_wife, "field 'viewWife'");
    target.viewFloating = Utils.findRequiredViewAsType(source, R.id.view_floating, "field 'viewFloating'", LuckyFloating.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.line_tab, "field 'viewLine'");
    // The shelf, library and mine rows are bound only for clicks, not as activity fields.
    view = Utils.findRequiredView(source, R.id.ll_shelf, "method 'onClick'");
    viewLlShelf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_library, "method 'onClick'");
    viewLlLibrary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine, "method 'onClick'");
    viewLlMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both lists follow shelf, library, community, mine order, so an index means the same tab in
    // mTabText and mTabViews. The iv ids are looked up again and yield the same views as ivShelf
    // through ivMine; required lookups never return null, so listFilteringNull leaves four entries
    // in each list.
    target.mTabText = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_shelf, "field 'mTabText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_library, "field 'mTabText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'mTabText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'mTabText'", TextView.class));
    target.mTabViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.iv_shelf, "field 'mTabViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_library, "field 'mTabViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_community, "field 'mTabViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'mTabViews'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind() call throws here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShelf = null;
    target.ivLibrary = null;
    target.ivCommunity = null;
    target.ivMine = null;
    target.rlRoot = null;
    target.llCommunity = null;
    target.ivDot = null;
    target.ivWife = null;
    target.viewWife = null;
    target.viewFloating = null;
    target.llTab = null;
    target.viewLine = null;
    target.mTabText = null;
    target.mTabViews = null;

    // Listeners are removed through the saved views rather than the activity's fields, which are
    // already null at this point.
    viewLlCommunity.setOnClickListener(null);
    viewLlCommunity = null;
    viewIvWife.setOnClickListener(null);
    viewIvWife = null;
    viewLlShelf.setOnClickListener(null);
    viewLlShelf = null;
    viewLlLibrary.setOnClickListener(null);
    viewLlLibrary = null;
    viewLlMine.setOnClickListener(null);
    viewLlMine = null;
  }
}
