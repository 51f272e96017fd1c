/*
 * Connects an auto-purchase row holder to its views: the constructor finds the poster image, close
 * text and novel text by id and stores them in the holder, and unbind clears them.
 */
package com.garrolin.appread.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appread.R;

public class AutoPurchaseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AutoPurchaseAdapter.ViewHolder target;

  @UiThread
  public AutoPurchaseAdapter$ViewHolder_ViewBinding(AutoPurchaseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view has another type.
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.tvNovel = Utils.findRequiredViewAsType(source, R.id.tv_novel, "field 'tvNovel'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    AutoPurchaseAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPoster = null;
    target.tvClose = null;
    target.tvNovel = null;
  }
}
