/*
 * Looks up the type screen's bar, pager and tab bar in a root view and assigns them to a
 * TypeActivity's fields; unbind clears those three fields and may be called only once.
 */
package com.garrolin.apphome.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;
import com.garrolin.libservice.component.common.BarView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TypeActivity_ViewBinding implements Unbinder {
  private TypeActivity target;

  @UiThread
  public TypeActivity_ViewBinding(TypeActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be in the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TypeActivity_ViewBinding(TypeActivity target, View source) {
    this.target = target;

    target.barView = Utils.findRequiredViewAsType(source, R.id.barView, "field 'barView'", BarView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'tabBar'", MagicIndicator.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    TypeActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barView = null;
    target.viewPager = null;
    target.tabBar = null;
  }
}
