/*
 * Binds the seven views of an editable collection row to CollectionAddAdapter.ViewHolder and
 * clears them on unbind. ButterKnife.bind in the holder constructor creates this object, once per
 * holder.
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

public class CollectionAddAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectionAddAdapter.ViewHolder target;

  @UiThread
  public CollectionAddAdapter$ViewHolder_ViewBinding(CollectionAddAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or holds another view type. Both the day
    // and the night row layouts that the adapter may inflate must therefore contain every id
    // listed here, with matching types.
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.ivMove = Utils.findRequiredViewAsType(source, R.id.iv_move, "field 'ivMove'", ImageView.class);
    target.tvRec = Utils.findRequiredViewAsType(source, R.id.tv_rec, "field 'tvRec'", TextView.class);
    target.ivManga = Utils.findRequiredViewAsType(source, R.id.iv_manga, "field 'ivManga'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionAddAdapter.ViewHolder target = this.target;
    // A repeat unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDelete = null;
    target.ivPoster = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.ivMove = null;
    target.tvRec = null;
    target.ivManga = null;
  }
}
