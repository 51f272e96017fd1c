/*
 * Connects the background image and label of a SortTabAdapter.ViewHolder to their views in the
 * row, and releases both on unbind. The constructor must run first.
 */
package com.garrolin.apphome.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;

public class SortTabAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SortTabAdapter.ViewHolder target;

  @UiThread
  public SortTabAdapter$ViewHolder_ViewBinding(SortTabAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both lookups are required. A row that lacks R.id.iv_bg or R.id.tv_type, or has another view
    // class there, fails at bind time.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortTabAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here makes repeat unbind calls throw instead of running twice.
    this.target = null;

    target.ivBg = null;
    target.tvType = null;
  }
}
