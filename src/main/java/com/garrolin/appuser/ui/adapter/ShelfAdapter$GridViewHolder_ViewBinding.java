/*
 * Fills each view field of ShelfAdapter's grid-cell holder with the view that has the matching id
 * inside the inflated cell, and clears those fields again later. ButterKnife.bind, called from the
 * holder's constructor, finds this class by the holder's class name plus "_ViewBinding" and runs
 * its constructor. As a result, every field is set before convertItem reads it. unbind detaches
 * the holder and its views, and it may run only once per binding.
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
import com.garrolin.libbase.widget.MyImageView;

public class ShelfAdapter$GridViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that this binding filled. unbind sets it to null, and that null is what marks the
   * bindings as already cleared.
   */
  private ShelfAdapter.GridViewHolder holder;

  @UiThread
  public ShelfAdapter$GridViewHolder_ViewBinding(ShelfAdapter.GridViewHolder target, View source) {
    this.holder = target;

    // Each lookup throws if source has no view with the id or if the view is not of the given
    // class. The quoted text names the field in that error, so a grid layout without one of these
    // ids fails when the holder is built rather than during a later bind.
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", MyImageView.class);
    target.ivMask = Utils.findRequiredViewAsType(source, R.id.iv_mask, "field 'ivMask'", MyImageView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.rlPoster = Utils.findRequiredViewAsType(source, R.id.rl_poster, "field 'rlPoster'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", ShelfIconTextView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    // viewDot is declared as a plain View, so this lookup needs no class check.
    target.viewDot = Utils.findRequiredView(source, R.id.view_dot, "field 'viewDot'");
    target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
    target.tvRec = Utils.findRequiredViewAsType(source, R.id.tv_rec, "field 'tvRec'", TextView.class);
    target.ivAddGrid = Utils.findRequiredViewAsType(source, R.id.iv_add_grid, "field 'ivAddGrid'", ImageView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.ivManga = Utils.findRequiredViewAsType(source, R.id.iv_manga, "field 'ivManga'", ImageView.class);
    target.ivOption = Utils.findRequiredViewAsType(source, R.id.iv_option, "field 'ivOption'", ImageView.class);
    target.ivGroup1 = Utils.findRequiredViewAsType(source, R.id.iv_group_1, "field 'ivGroup1'", ImageView.class);
    target.ivGroup2 = Utils.findRequiredViewAsType(source, R.id.iv_group_2, "field 'ivGroup2'", ImageView.class);
    target.ivGroup3 = Utils.findRequiredViewAsType(source, R.id.iv_group_3, "field 'ivGroup3'", ImageView.class);
    target.ivGroup4 = Utils.findRequiredViewAsType(source, R.id.iv_group_4, "field 'ivGroup4'", ImageView.class);
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShelfAdapter.GridViewHolder target = this.holder;
    // A second call to unbind finds holder already null and throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    // Setting every field to null means the holder no longer keeps the cell's views reachable
    // through this binding.
    target.ivPoster = null;
    target.ivMask = null;
    target.ivSelect = null;
    target.rlPoster = null;
    target.tvTitle = null;
    target.tvUpdate = null;
    target.viewDot = null;
    target.rlAdd = null;
    target.tvRec = null;
    target.ivAddGrid = null;
    target.tvTag = null;
    target.ivManga = null;
    target.ivOption = null;
    target.ivGroup1 = null;
    target.ivGroup2 = null;
    target.ivGroup3 = null;
    target.ivGroup4 = null;
    target.llGroup = null;
  }
}
