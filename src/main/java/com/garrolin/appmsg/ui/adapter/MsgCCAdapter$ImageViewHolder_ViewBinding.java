/*
 * Wires the time text, header view and poster image of MsgCCAdapter.ImageViewHolder to views found
 * by id in an item view, and nulls them again on unbind.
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
import com.garrolin.libservice.component.user.HeaderView;

public class MsgCCAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private MsgCCAdapter.ImageViewHolder holder;

  @UiThread
  public MsgCCAdapter$ImageViewHolder_ViewBinding(MsgCCAdapter.ImageViewHolder target,
      View source) {
    this.holder = target;

    // Each lookup is required: if the id is absent or the view has another type, ButterKnife
    // throws, and the quoted field name appears in the message.
    target.tvMsgTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'tvMsgTime'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeaderView.class);
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgCCAdapter.ImageViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvMsgTime = null;
    holder.ivHead = null;
    holder.ivPoster = null;
  }
}
