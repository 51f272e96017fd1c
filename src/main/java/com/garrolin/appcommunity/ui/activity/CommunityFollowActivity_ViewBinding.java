/*
 * Binds the tab indicator and view pager of a CommunityFollowActivity by id from a root view,
 * which defaults to the window's decor view, and nulls both fields again on unbind.
 */
package com.garrolin.appcommunity.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CommunityFollowActivity_ViewBinding implements Unbinder {
  private CommunityFollowActivity target;

  @UiThread
  public CommunityFollowActivity_ViewBinding(CommunityFollowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityFollowActivity_ViewBinding(CommunityFollowActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name when the id is absent or the view is not of the
    // given class.
    target.tabFollow = Utils.findRequiredViewAsType(source, R.id.tabFollow, "field 'tabFollow'", MagicIndicator.class);
    target.vpFollow = Utils.findRequiredViewAsType(source, R.id.vpFollow, "field 'vpFollow'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityFollowActivity target = this.target;
    // Only one unbind is allowed, because target is nulled before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabFollow = null;
    target.vpFollow = null;
  }
}
