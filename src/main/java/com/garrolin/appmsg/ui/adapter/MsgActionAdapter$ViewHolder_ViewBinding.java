/*
 * Finds the time, title, period and poster views of one activity-message row by resource id and
 * stores them in the fields of a MsgActionAdapter.ViewHolder. unbind sets them back to null. A
 * second unbind throws, because the first one clears the stored holder.
 */
package com.garrolin.appmsg.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appmsg.R;
import com.garrolin.libbase.widget.MyImageView;

public class MsgActionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MsgActionAdapter.ViewHolder holder;

  @UiThread
  public MsgActionAdapter$ViewHolder_ViewBinding(MsgActionAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.tvMsgTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'tvMsgTime'", TextView.class);
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    holder.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The poster slot must be a MyImageView. The typed lookup rejects any other view class.
    holder.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", MyImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgActionAdapter.ViewHolder holder = this.holder;
    // A null holder means the bindings were already released.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The holder reference is dropped before its fields, so this binding cannot be reused.
    this.holder = null;

    holder.tvMsgTime = null;
    holder.tvTitle = null;
    holder.tvTime = null;
    holder.ivPoster = null;
  }
}
