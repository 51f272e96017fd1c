/*
 * Attaches the preference row's text and container fields to their views by ID and releases them
 * on unbind. A missing view, or one of another class, fails with an exception naming the field,
 * and a second unbind throws.
 */
package com.garrolin.libservice.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.libservice.R;

/**
 * ButterKnife.bind finds this class from the nested holder's binary name, PreferAdapter$ViewHolder
 * plus the suffix.
 */
public class PreferAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PreferAdapter.ViewHolder target;

  @UiThread
  public PreferAdapter$ViewHolder_ViewBinding(PreferAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvPrefer = Utils.findRequiredViewAsType(source, R.id.tv_prefer, "field 'tvPrefer'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreferAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrefer = null;
    target.rlItem = null;
  }
}
