/*
 * Looks up the title, price and container views of one manga subscription row and assigns them to
 * the row holder's fields, failing at once if a view is missing or mistyped. unbind sets those
 * fields back to null.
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

public class SubscribeMangaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubscribeMangaAdapter.ViewHolder target;

  @UiThread
  public SubscribeMangaAdapter$ViewHolder_ViewBinding(SubscribeMangaAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeMangaAdapter.ViewHolder target = this.target;
    // unbind works only once. The next line clears the holder reference, so a repeated call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPrice = null;
    target.llItem = null;
  }
}
