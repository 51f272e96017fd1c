/*
 * Finds each view of a grid-mode shelf row by id in the inflated source view and assigns it to the
 * matching field of ShelfAdapter.GridViewHolder. unbind later sets those fields back to null. The
 * quoted field name is used in the error raised when a required view is missing or has the wrong
 * type. The binding keeps its target until unbind, which may run only once.
 */
package com.garrolin.rb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class ShelfAdapter$GridViewHolder_ViewBinding implements Unbinder {
  private ShelfAdapter.GridViewHolder target;

  public ShelfAdapter$GridViewHolder_ViewBinding(ShelfAdapter.GridViewHolder target, View source) {
    this.target = target;

    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
    target.ivMask = Utils.findRequiredViewAsType(source, R.id.iv_mask, "field 'ivMask'", ImageView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.rlPoster = Utils.findRequiredViewAsType(source, R.id.rl_poster, "field 'rlPoster'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    // viewDot is fetched as a plain View, so its type is not checked, only its presence.
    target.viewDot = Utils.findRequiredView(source, R.id.view_dot, "field 'viewDot'");
    target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShelfAdapter.GridViewHolder target = this.target;
    // The first unbind sets target to null, so a second call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPoster = null;
    target.ivMask = null;
    target.ivSelect = null;
    target.rlPoster = null;
    target.tvTitle = null;
    target.tvUpdate = null;
    target.viewDot = null;
    target.rlAdd = null;
  }
}
