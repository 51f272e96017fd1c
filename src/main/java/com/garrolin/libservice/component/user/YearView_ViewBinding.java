/*
 * Binds YearView's ivYear to the iv_year ImageView through ButterKnife and clears it on unbind.
 */
package com.garrolin.libservice.component.user;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.libservice.R;

public class YearView_ViewBinding implements Unbinder {
  private YearView target;

  @UiThread
  public YearView_ViewBinding(YearView target) {
    this(target, target);
  }

  @UiThread
  public YearView_ViewBinding(YearView target, View source) {
    this.target = target;

    // Throws at bind time if iv_year is absent or not an ImageView.
    target.ivYear = Utils.findRequiredViewAsType(source, R.id.iv_year, "field 'ivYear'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YearView target = this.target;
    // Only the first unbind gets past this check, since target is nulled right after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivYear = null;
  }
}
