/*
 * Fills the tvType field of a SearchFilterAdapter.ViewHolder from the row view, and clears it
 * again on unbind. The constructor fills the field, and unbind may then run once.
 */
package com.garrolin.apphome.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;

public class SearchFilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchFilterAdapter.ViewHolder target;

  @UiThread
  public SearchFilterAdapter$ViewHolder_ViewBinding(SearchFilterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup fails at bind time if the row has no R.id.tv_type, or if that view is not a
    // TextView.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFilterAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
  }
}
