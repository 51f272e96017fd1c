/*
 * Fills a SortParamAdapter.ViewHolder's text view and underline view from the row layout, and
 * clears both on unbind, which may run only once.
 */
package com.garrolin.apphome.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;

public class SortParamAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SortParamAdapter.ViewHolder target;

  @UiThread
  public SortParamAdapter$ViewHolder_ViewBinding(SortParamAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    // findRequiredView is used without a type check because viewLine is a plain View. Only the
    // presence of R.id.view_line is required.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SortParamAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target makes any repeat unbind throw.
    this.target = null;

    target.tvText = null;
    target.viewLine = null;
  }
}
