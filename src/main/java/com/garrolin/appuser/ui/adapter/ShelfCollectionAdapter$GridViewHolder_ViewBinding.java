/*
 * Fills the six view fields of a grid collection row holder and clears them again on unbind.
 * ButterKnife.bind in that holder's constructor finds this class by the holder's class name plus
 * the _ViewBinding suffix and calls the constructor below.
 */
package com.garrolin.appuser.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appuser.R;
import com.garrolin.libbase.widget.HeightImageView;
import com.garrolin.libbase.widget.MyImageView;
import com.garrolin.libbase.widget.MyRelativeLayout;

public class ShelfCollectionAdapter$GridViewHolder_ViewBinding implements Unbinder {
  private ShelfCollectionAdapter.GridViewHolder target;

  @UiThread
  public ShelfCollectionAdapter$GridViewHolder_ViewBinding(ShelfCollectionAdapter.GridViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id in source and casts it to the given class. If the id is
    // absent or the view has another type, it throws an exception that quotes the field name.
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", MyImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", MyImageView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", HeightImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rlFrame = Utils.findRequiredViewAsType(source, R.id.rl_frame, "field 'rlFrame'", MyRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShelfCollectionAdapter.GridViewHolder target = this.target;
    // Dropping target first makes a second unbind call fail here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv3 = null;
    target.iv2 = null;
    target.iv1 = null;
    target.tvName = null;
    target.tvCount = null;
    target.rlFrame = null;
  }
}
