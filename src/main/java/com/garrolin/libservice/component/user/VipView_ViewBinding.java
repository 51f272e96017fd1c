/*
 * Assigns VipView's ivVip, tvLevel and rlBg from the iv_vip, tv_level and rl_bg views through
 * ButterKnife, and nulls them on unbind.
 */
package com.garrolin.libservice.component.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.libservice.R;

public class VipView_ViewBinding implements Unbinder {
  private VipView target;

  @UiThread
  public VipView_ViewBinding(VipView target) {
    // Searches the VipView's own children for the three ids.
    this(target, target);
  }

  @UiThread
  public VipView_ViewBinding(VipView target, View source) {
    this.target = target;

    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    // rlBg is assigned last; since setVip tests only rlBg, the other two are already set once it
    // is non-null.
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipView target = this.target;
    // Nulling target first means a second unbind throws here instead of clearing fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVip = null;
    target.tvLevel = null;
    target.rlBg = null;
  }
}
