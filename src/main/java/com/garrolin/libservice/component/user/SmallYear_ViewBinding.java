/*
 * Connects SmallYear's ivYear field to the iv_year view through ButterKnife and clears it again on
 * unbind.
 */
package com.garrolin.libservice.component.user;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.libservice.R;

public class SmallYear_ViewBinding implements Unbinder {
  private SmallYear target;

  @UiThread
  public SmallYear_ViewBinding(SmallYear target) {
    // Using the target as its own source looks up iv_year inside the SmallYear's own layout.
    this(target, target);
  }

  @UiThread
  public SmallYear_ViewBinding(SmallYear target, View source) {
    this.target = target;

    // This throws if no view with that id exists or it is not an ImageView.
    target.ivYear = Utils.findRequiredViewAsType(source, R.id.iv_year, "field 'ivYear'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallYear target = this.target;
    // Because target is nulled right after, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivYear = null;
  }
}
