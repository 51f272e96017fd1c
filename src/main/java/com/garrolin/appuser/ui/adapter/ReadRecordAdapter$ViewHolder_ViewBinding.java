/*
 * Binds the six views of a read-record list row to the matching fields of a
 * ReadRecordAdapter.ViewHolder by resource id, and clears those fields again on unbind. The
 * constructor must run first because unbind depends on the stored target. A second call to unbind
 * throws instead of clearing the fields again.
 */
package com.garrolin.appuser.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appuser.R;

public class ReadRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and held until unbind, which uses null to mark the bindings as already
   * cleared.
   */
  private ReadRecordAdapter.ViewHolder target;

  @UiThread
  public ReadRecordAdapter$ViewHolder_ViewBinding(ReadRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if source has no view with that id or the view is not of the given class;
    // the quoted field name is only for that error message.
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
    target.ivManga = Utils.findRequiredViewAsType(source, R.id.iv_manga, "field 'ivManga'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call fails the check above.
    this.target = null;

    // Releasing the fields lets the holder drop its references to the row's views.
    target.ivPoster = null;
    target.ivManga = null;
    target.tvName = null;
    target.tvAuthor = null;
    target.tvDesc = null;
    target.tvOption = null;
  }
}
