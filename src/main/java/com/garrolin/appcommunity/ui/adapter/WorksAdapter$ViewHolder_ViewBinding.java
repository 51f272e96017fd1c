/*
 * Finds the six views of an author-work list row in a root view and assigns them to the matching
 * fields of a WorksAdapter.ViewHolder, then clears them on unbind. The constructor must run first,
 * and a second unbind throws because the target is already null.
 */
package com.garrolin.appcommunity.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;
import com.garrolin.libbase.widget.MyImageView;

public class WorksAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WorksAdapter.ViewHolder target;

  @UiThread
  public WorksAdapter$ViewHolder_ViewBinding(WorksAdapter.ViewHolder target, View source) {
    this.target = target;

    // The poster must be a MyImageView in the layout, not just any ImageView, or the typed lookup
    // throws.
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", MyImageView.class);
    target.tvBook = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tvBook'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.ivManga = Utils.findRequiredViewAsType(source, R.id.iv_manga, "field 'ivManga'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorksAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first is what makes a repeated unbind fail the check above.
    this.target = null;

    target.ivPoster = null;
    target.tvBook = null;
    target.tvDesc = null;
    target.tvInfo = null;
    target.tvTag = null;
    target.ivManga = null;
  }
}
