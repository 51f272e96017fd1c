/*
 * Connects the ten view fields of BaseRankUserView to views looked up by id, and releases them on
 * unbind. The one-argument constructor searches inside the view itself; the two-argument form
 * takes a different root. Unbind sets the stored target to null before clearing the fields, which
 * lets a repeated unbind be detected.
 */
package com.garrolin.appread.component.rank;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appread.R;
import com.garrolin.appread.component.FansRankView;
import com.garrolin.libservice.component.user.HeaderView;
import com.garrolin.libservice.component.user.SmallGender;
import com.garrolin.libservice.component.user.SmallLevel;
import com.garrolin.libservice.component.user.SmallVip;

public class BaseRankUserView_ViewBinding implements Unbinder {
  private BaseRankUserView target;

  @UiThread
  public BaseRankUserView_ViewBinding(BaseRankUserView target) {
    this(target, target);
  }

  @UiThread
  public BaseRankUserView_ViewBinding(BaseRankUserView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source or the view is not of the requested
    // class, and the message names the field. A layout lacking any of these ids therefore fails at
    // bind time rather than later in setUser.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeaderView.class);
    target.tvEmptyName = Utils.findRequiredViewAsType(source, R.id.tv_empty_name, "field 'tvEmptyName'", TextView.class);
    target.viewRank = Utils.findRequiredViewAsType(source, R.id.view_rank, "field 'viewRank'", FansRankView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.viewGender = Utils.findRequiredViewAsType(source, R.id.viewGender, "field 'viewGender'", SmallGender.class);
    target.viewVip = Utils.findRequiredViewAsType(source, R.id.viewVip, "field 'viewVip'", SmallVip.class);
    target.viewLevel = Utils.findRequiredViewAsType(source, R.id.viewLevel, "field 'viewLevel'", SmallLevel.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseRankUserView target = this.target;
    // A second call reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these are cleared, a setUser call on the target would dereference null fields.
    target.ivHead = null;
    target.tvEmptyName = null;
    target.viewRank = null;
    target.tvName = null;
    target.viewGender = null;
    target.viewVip = null;
    target.viewLevel = null;
    target.llInfo = null;
    target.tvFans = null;
    target.tvValue = null;
  }
}
