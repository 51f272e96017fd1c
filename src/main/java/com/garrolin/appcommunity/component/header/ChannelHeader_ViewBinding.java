/*
 * Looks up ChannelHeader's two lists and its empty label by id in source and stores them on the
 * target. unbind clears those fields and throws if called a second time. None of these views gets
 * a click listener.
 */
package com.garrolin.appcommunity.component.header;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;

public class ChannelHeader_ViewBinding implements Unbinder {
  private ChannelHeader target;

  @UiThread
  public ChannelHeader_ViewBinding(ChannelHeader target) {
    // Searches the header's own view tree.
    this(target, target);
  }

  @UiThread
  public ChannelHeader_ViewBinding(ChannelHeader target, View source) {
    this.target = target;

    // Throws if an id is missing or the view has another type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.rvSorts = Utils.findRequiredViewAsType(source, R.id.rv_sorts, "field 'rvSorts'", MyRecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.rvSorts = null;
    target.tvEmpty = null;
  }
}
