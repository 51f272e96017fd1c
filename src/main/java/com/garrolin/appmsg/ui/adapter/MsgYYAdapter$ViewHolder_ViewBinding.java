/*
 * Wires a MsgYYAdapter.ViewHolder to the six views of one inflated row by id and type, and sets
 * those fields back to null on unbind.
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

public class MsgYYAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MsgYYAdapter.ViewHolder target;

  @UiThread
  public MsgYYAdapter$ViewHolder_ViewBinding(MsgYYAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when an id is missing or the view has
    // another type, so the row layout must contain all six views.
    target.tvMsgTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'tvMsgTime'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeaderView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgYYAdapter.ViewHolder target = this.target;
    // Guards against a second unbind. The first call sets target to null, so a repeat throws
    // instead of touching fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the holder's references to the row's views.
    target.tvMsgTime = null;
    target.ivHead = null;
    target.tvReason = null;
    target.ivPoster = null;
    target.tvContent = null;
    target.tvAuthor = null;
  }
}
