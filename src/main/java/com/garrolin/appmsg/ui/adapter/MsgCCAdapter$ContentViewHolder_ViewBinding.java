/*
 * Wires the time text, header view and content text of MsgCCAdapter.ContentViewHolder to views
 * found by id in an item view, and clears those fields again on unbind.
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

public class MsgCCAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private MsgCCAdapter.ContentViewHolder holder;

  @UiThread
  public MsgCCAdapter$ContentViewHolder_ViewBinding(MsgCCAdapter.ContentViewHolder target,
      View source) {
    this.holder = target;

    target.tvMsgTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'tvMsgTime'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeaderView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgCCAdapter.ContentViewHolder holder = this.holder;
    // The holder reference doubles as a bound flag: it is nulled before the fields, so a second
    // unbind finds null and throws rather than passing silently.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvMsgTime = null;
    holder.ivHead = null;
    holder.tvContent = null;
  }
}
