/*
 * Wires the time text, header view, title and content text of MsgCCAdapter.LinkViewHolder to views
 * found by id in an item view, and nulls them on unbind so the holder keeps no view references.
 */
package com.garrolin.appmsg.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appmsg.R;
import com.garrolin.libservice.component.user.HeaderView;

public class MsgCCAdapter$LinkViewHolder_ViewBinding implements Unbinder {
  private MsgCCAdapter.LinkViewHolder holder;

  @UiThread
  public MsgCCAdapter$LinkViewHolder_ViewBinding(MsgCCAdapter.LinkViewHolder target, View source) {
    this.holder = target;

    target.tvMsgTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'tvMsgTime'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeaderView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgCCAdapter.LinkViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the field resets, so a repeated unbind stops at the null check above instead
    // of working on an already released holder.
    this.holder = null;

    holder.tvMsgTime = null;
    holder.ivHead = null;
    holder.tvTitle = null;
    holder.tvContent = null;
  }
}
