/*
 * Connects a volume header holder to its views: the constructor finds the title text and the state
 * icon by id and stores them, and unbind clears both.
 */
package com.garrolin.appread.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appread.R;

public class ChapterAdapter$VolumeHolder_ViewBinding implements Unbinder {
  private ChapterAdapter.VolumeHolder target;

  @UiThread
  public ChapterAdapter$VolumeHolder_ViewBinding(ChapterAdapter.VolumeHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type throws during construction.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ChapterAdapter.VolumeHolder target = this.target;
    // Calling unbind again throws, since the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivState = null;
  }
}
