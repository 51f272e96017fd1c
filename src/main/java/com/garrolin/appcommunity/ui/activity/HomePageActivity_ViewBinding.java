/*
 * Connects HomePageActivity's view fields to the layout and routes the clicks of four image
 * buttons to its onClick. The constructor looks each view up in a root view, the window's decor
 * view by default, and fails at once if any view is missing or has the wrong type. unbind undoes
 * everything. The four button views are kept in fields of their own, so unbind can detach their
 * listeners after it clears the activity's fields.
 */
package com.garrolin.appcommunity.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.component.HomePageView;
import com.garrolin.appcommunity.component.header.HomePageHeader;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomePageActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, and unbind checks it to refuse a second call.
   */
  private HomePageActivity target;
  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View view_iv_add;
  private View view_iv_back;
  private View view_iv_back_dark;
  private View view_iv_option;

  @UiThread
  public HomePageActivity_ViewBinding(HomePageActivity target) {
    // Uses the whole window's decor view, so the content view must already be set when binding
    // happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomePageActivity_ViewBinding(final HomePageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has a different type.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    // The click buttons are looked up and cast in two steps because the plain View is also stored
    // for unbind.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    view_iv_add = view;
    // DebouncingOnClickListener ignores clicks on every debounced view until a posted message
    // re-enables them, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four buttons call the same onClick with the tapped view.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view_iv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_dark, "field 'ivBackDark' and method 'onClick'");
    target.ivBackDark = Utils.castView(view, R.id.iv_back_dark, "field 'ivBackDark'", ImageView.class);
    view_iv_back_dark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_option, "field 'ivOption' and method 'onClick'");
    target.ivOption = Utils.castView(view, R.id.iv_option, "field 'ivOption'", ImageView.class);
    view_iv_option = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The class passed here must match the view type in the layout; for example, ll_tab must be a
    // RelativeLayout.
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", RelativeLayout.class);
    target.mFreshView = Utils.findRequiredViewAsType(source, R.id.mFreshView, "field 'mFreshView'", MyRefreshLayout.class);
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
    target.rlBarInfo = Utils.findRequiredViewAsType(source, R.id.rl_bar_info, "field 'rlBarInfo'", LinearLayout.class);
    target.rlBarTrans = Utils.findRequiredViewAsType(source, R.id.rl_bar_trans, "field 'rlBarTrans'", RelativeLayout.class);
    target.rlTabBar = Utils.findRequiredViewAsType(source, R.id.rl_tab_bar, "field 'rlTabBar'", RelativeLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", MagicIndicator.class);
    target.tabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'tabBar'", MagicIndicator.class);
    target.viewBar = Utils.findRequiredViewAsType(source, R.id.view_bar, "field 'viewBar'", HomePageHeader.class);
    target.viewHomePage = Utils.findRequiredViewAsType(source, R.id.view_home_page, "field 'viewHomePage'", HomePageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageActivity target = this.target;
    // A second unbind fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a failure later in unbind still blocks a repeat call.
    this.target = null;

    // Each view field is nulled, so any later access from the activity gets null rather than a
    // stale view.
    target.appBarLayout = null;
    target.coordinator = null;
    target.ivAdd = null;
    target.ivBack = null;
    target.ivBackDark = null;
    target.ivOption = null;
    target.llTab = null;
    target.mFreshView = null;
    target.rlBar = null;
    target.rlBarInfo = null;
    target.rlBarTrans = null;
    target.rlTabBar = null;
    target.tab = null;
    target.tabBar = null;
    target.viewBar = null;
    target.viewHomePage = null;
    target.viewPager = null;

    // Each kept button loses its listener, which holds the activity as its target, before the
    // reference is dropped.
    view_iv_add.setOnClickListener(null);
    view_iv_add = null;
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_iv_back_dark.setOnClickListener(null);
    view_iv_back_dark = null;
    view_iv_option.setOnClickListener(null);
    view_iv_option = null;
  }
}
