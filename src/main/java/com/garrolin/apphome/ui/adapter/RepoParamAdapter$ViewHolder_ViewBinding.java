/*
 * Finds the tv_item text view in a RepoParamAdapter row and stores it in the holder's tvItem.
 * unbind clears that field and the target reference, and throws if it is called again.
 */
package com.garrolin.apphome.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;

public class RepoParamAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RepoParamAdapter.ViewHolder target;

  @UiThread
  public RepoParamAdapter$ViewHolder_ViewBinding(RepoParamAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepoParamAdapter.ViewHolder target = this.target;
    // A null target shows that the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItem = null;
  }
}
