/*
 * Connects a manga page holder to its views: the constructor finds the page image and the content
 * layout by id and stores them, and unbind clears both.
 */
package com.garrolin.appread.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appread.R;

public class BaseMangaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BaseMangaAdapter.ViewHolder target;

  @UiThread
  public BaseMangaAdapter$ViewHolder_ViewBinding(BaseMangaAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes construction throw.
    target.ivManga = Utils.findRequiredViewAsType(source, R.id.iv_manga, "field 'ivManga'", ImageView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    BaseMangaAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivManga = null;
    target.rlContent = null;
  }
}
