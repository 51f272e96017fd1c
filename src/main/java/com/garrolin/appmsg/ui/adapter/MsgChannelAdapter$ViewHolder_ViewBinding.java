/*
 * Wires the icon, title, time, info text and unread dot of MsgChannelAdapter.ViewHolder to views
 * found by id in a channel item view, and nulls all five on unbind.
 */
package com.garrolin.appmsg.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appmsg.R;

public class MsgChannelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MsgChannelAdapter.ViewHolder holder;

  @UiThread
  public MsgChannelAdapter$ViewHolder_ViewBinding(MsgChannelAdapter.ViewHolder target,
      View source) {
    this.holder = target;

    // A missing id or a view of another type makes ButterKnife throw, naming the field, so the
    // layout must contain all five ids.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvDot = Utils.findRequiredViewAsType(source, R.id.tv_dot, "field 'tvDot'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgChannelAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      // Reached on a second unbind, because the first one already cleared the holder reference.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.ivIcon = null;
    holder.tvTitle = null;
    holder.tvTime = null;
    holder.tvInfo = null;
    holder.tvDot = null;
  }
}
