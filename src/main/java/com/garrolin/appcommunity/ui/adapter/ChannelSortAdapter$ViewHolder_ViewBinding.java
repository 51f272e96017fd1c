/*
 * Connects a ChannelSortAdapter.ViewHolder to its single text view and later releases it.
 * ButterKnife.bind, called in the holder constructor, creates this object.
 */
package com.garrolin.appcommunity.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;

public class ChannelSortAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChannelSortAdapter.ViewHolder target;

  @UiThread
  public ChannelSortAdapter$ViewHolder_ViewBinding(ChannelSortAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelSortAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and fails, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSort = null;
  }
}
