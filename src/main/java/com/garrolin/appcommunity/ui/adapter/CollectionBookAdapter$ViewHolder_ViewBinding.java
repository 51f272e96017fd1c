/*
 * Binds the four views of a book row to CollectionBookAdapter.ViewHolder and clears them on
 * unbind. ButterKnife.bind in the holder constructor creates this object.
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

public class CollectionBookAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectionBookAdapter.ViewHolder target;

  @UiThread
  public CollectionBookAdapter$ViewHolder_ViewBinding(CollectionBookAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or holds a different view type there, naming
    // the field in the message.
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
    target.ivManga = Utils.findRequiredViewAsType(source, R.id.iv_manga, "field 'ivManga'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionBookAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled on the first call, so a second unbind throws.
    this.target = null;

    target.ivPoster = null;
    target.ivManga = null;
    target.tvName = null;
    target.tvDesc = null;
  }
}
