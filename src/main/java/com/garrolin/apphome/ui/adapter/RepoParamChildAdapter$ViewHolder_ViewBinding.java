/*
 * Finds the tv_item text view in a RepoParamChildAdapter row and assigns it to the holder's
 * tvItem. unbind later nulls that field and the stored target, and fails on a second call.
 */
package com.garrolin.apphome.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;

public class RepoParamChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RepoParamChildAdapter.ViewHolder target;

  @UiThread
  public RepoParamChildAdapter$ViewHolder_ViewBinding(RepoParamChildAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no tv_item view or if it is not a TextView.
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepoParamChildAdapter.ViewHolder target = this.target;
    // The target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItem = null;
  }
}
