/*
 * Looks up the title, discount, price and container views of one subscription row inside its item
 * view and assigns them to the row holder's fields, failing at once if a view is missing or of the
 * wrong type. unbind later sets those fields back to null so the holder no longer references the
 * views.
 */
package com.garrolin.appread.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appread.R;

public class SubscribeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubscribeAdapter.ViewHolder target;

  @UiThread
  public SubscribeAdapter$ViewHolder_ViewBinding(SubscribeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeAdapter.ViewHolder target = this.target;
    // unbind works only once. The holder reference is cleared on the next line, so a second call
    // throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDiscount = null;
    target.tvPrice = null;
    target.llItem = null;
  }
}
