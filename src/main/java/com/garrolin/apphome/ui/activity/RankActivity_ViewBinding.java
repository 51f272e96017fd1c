/*
 * Binds RankActivity's tab indicator and pager fields to views found by id, either in the window's
 * decor view or in a given root view. unbind nulls those fields again, and a second unbind throws
 * IllegalStateException because the target reference is cleared on the first call.
 */
package com.garrolin.apphome.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RankActivity_ViewBinding implements Unbinder {
  private RankActivity target;

  @UiThread
  public RankActivity_ViewBinding(RankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankActivity_ViewBinding(RankActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is absent or has another type.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.viewPager = null;
  }
}
