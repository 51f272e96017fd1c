/*
 * Does the same view lookup and release for the vertical collection row holder, but asks for plain
 * ImageView and RelativeLayout types to match that holder's fields. The holder's constructor
 * reaches this class through ButterKnife.bind.
 */
package com.garrolin.appuser.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appuser.R;

public class ShelfCollectionAdapter$VerticalViewHolder_ViewBinding implements Unbinder {
  private ShelfCollectionAdapter.VerticalViewHolder target;

  @UiThread
  public ShelfCollectionAdapter$VerticalViewHolder_ViewBinding(
      ShelfCollectionAdapter.VerticalViewHolder target, View source) {
    this.target = target;

    // The row layout must hold all six ids; a missing id or a view of another class throws, with
    // the quoted field name in the message.
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.rlFrame = Utils.findRequiredViewAsType(source, R.id.rl_frame, "field 'rlFrame'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShelfCollectionAdapter.VerticalViewHolder target = this.target;
    // target is nulled before the fields, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv3 = null;
    target.iv2 = null;
    target.iv1 = null;
    target.rlFrame = null;
    target.tvName = null;
    target.tvCount = null;
  }
}
