/*
 * Binds tvValue of a SortValueAdapter.ViewHolder to R.id.tv_value in the row view, and nulls it
 * again on unbind.
 */
package com.garrolin.apphome.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;

public class SortValueAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SortValueAdapter.ViewHolder target;

  @UiThread
  public SortValueAdapter$ViewHolder_ViewBinding(SortValueAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortValueAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvValue = null;
  }
}
