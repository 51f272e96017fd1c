/*
 * Fills each view field of ShelfAdapter's row holder from the inflated row layout, and clears
 * those fields again on unbind. ButterKnife.bind, called in VerticalViewHolder's constructor,
 * finds this class by name and runs it, so all fields exist before convertItem uses them. The row
 * layout must contain every id listed here. Compared with the grid binding, it also binds
 * tvAuthor, llAdd and ivAddVertical, but it has no mask or poster container.
 */
package com.garrolin.appuser.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appuser.R;
import com.garrolin.appuser.component.ShelfIconTextView;

public class ShelfAdapter$VerticalViewHolder_ViewBinding implements Unbinder {
  /**
   * Row holder that this binding filled. unbind sets it to null, and the null marks the bindings
   * as cleared.
   */
  private ShelfAdapter.VerticalViewHolder holder;

  @UiThread
  public ShelfAdapter$VerticalViewHolder_ViewBinding(ShelfAdapter.VerticalViewHolder target,
      View source) {
    this.holder = target;

    // A missing id, or a view whose class is not the requested one, makes the lookup throw with
    // the quoted field name. A layout change that drops any of these views therefore fails at
    // holder creation.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    // Here the poster is requested as a plain ImageView, while the grid binding asks for
    // MyImageView.
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", ShelfIconTextView.class);
    // Bound as a plain View, so no class check applies.
    target.viewDot = Utils.findRequiredView(source, R.id.view_dot, "field 'viewDot'");
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    target.tvRec = Utils.findRequiredViewAsType(source, R.id.tv_rec, "field 'tvRec'", TextView.class);
    target.ivAddVertical = Utils.findRequiredViewAsType(source, R.id.iv_add_vertical, "field 'ivAddVertical'", ImageView.class);
    target.ivManga = Utils.findRequiredViewAsType(source, R.id.iv_manga, "field 'ivManga'", ImageView.class);
    target.ivOption = Utils.findRequiredViewAsType(source, R.id.iv_option, "field 'ivOption'", ImageView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.ivGroup1 = Utils.findRequiredViewAsType(source, R.id.iv_group_1, "field 'ivGroup1'", ImageView.class);
    target.ivGroup2 = Utils.findRequiredViewAsType(source, R.id.iv_group_2, "field 'ivGroup2'", ImageView.class);
    target.ivGroup3 = Utils.findRequiredViewAsType(source, R.id.iv_group_3, "field 'ivGroup3'", ImageView.class);
    target.ivGroup4 = Utils.findRequiredViewAsType(source, R.id.iv_group_4, "field 'ivGroup4'", ImageView.class);
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShelfAdapter.VerticalViewHolder target = this.holder;
    // Calling unbind twice ends here with an exception rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    // Every bound field is reset, so the holder keeps no reference to the row's views through
    // these fields.
    target.ivSelect = null;
    target.ivPoster = null;
    target.tvTitle = null;
    target.viewDot = null;
    target.tvAuthor = null;
    target.tvUpdate = null;
    target.rlAdd = null;
    target.llAdd = null;
    target.tvRec = null;
    target.ivAddVertical = null;
    target.ivManga = null;
    target.ivOption = null;
    target.tvTag = null;
    target.ivGroup1 = null;
    target.ivGroup2 = null;
    target.ivGroup3 = null;
    target.ivGroup4 = null;
    target.llGroup = null;
  }
}
