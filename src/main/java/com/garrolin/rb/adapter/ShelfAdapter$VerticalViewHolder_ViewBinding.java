/*
 * Finds each view of a list-mode shelf row by id and assigns it to the matching field of
 * ShelfAdapter.VerticalViewHolder. unbind sets the fields back to null. Here rl_add is fetched as
 * a LinearLayout, matching this holder's field, while the grid holder expects a RelativeLayout, so
 * each row layout must use the matching type.
 */
package com.garrolin.rb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class ShelfAdapter$VerticalViewHolder_ViewBinding implements Unbinder {
  private ShelfAdapter.VerticalViewHolder target;

  public ShelfAdapter$VerticalViewHolder_ViewBinding(ShelfAdapter.VerticalViewHolder target,
      View source) {
    this.target = target;

    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewDot = Utils.findRequiredView(source, R.id.view_dot, "field 'viewDot'");
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rlAdd'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShelfAdapter.VerticalViewHolder target = this.target;
    // Clearing target first marks the binding as used, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
    target.ivPoster = null;
    target.tvTitle = null;
    target.viewDot = null;
    target.tvAuthor = null;
    target.tvUpdate = null;
    target.rlAdd = null;
  }
}
