/*
 * Binds and releases the views of CollectionDetailAdapter.ViewHolder, the book row in a
 * collection's detail list. ButterKnife.bind in the holder's constructor finds this class by the
 * holder's class name plus "_ViewBinding". The constructor copies each row view into the holder's
 * package-private fields, and unbind nulls them. All nine ids are required lookups with the given
 * view types, so the row layout must keep every one of them.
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
import com.garrolin.libbase.component.TagCloud;
import com.garrolin.libservice.component.text.MyExpandTextView;

public class CollectionDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectionDetailAdapter.ViewHolder target;

  @UiThread
  public CollectionDetailAdapter$ViewHolder_ViewBinding(CollectionDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type makes ButterKnife throw IllegalStateException that
    // names the field in the quoted text.
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFame = Utils.findRequiredViewAsType(source, R.id.tv_fame, "field 'tvFame'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", MyExpandTextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.viewTags = Utils.findRequiredViewAsType(source, R.id.view_tags, "field 'viewTags'", TagCloud.class);
    target.ivManga = Utils.findRequiredViewAsType(source, R.id.iv_manga, "field 'ivManga'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared first, so calling unbind a second time throws IllegalStateException
    // instead of repeating the work.
    CollectionDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPoster = null;
    target.tvTitle = null;
    target.tvFame = null;
    target.tvAuthor = null;
    target.tvDesc = null;
    target.tvLike = null;
    target.tvAdd = null;
    target.viewTags = null;
    target.ivManga = null;
  }
}
