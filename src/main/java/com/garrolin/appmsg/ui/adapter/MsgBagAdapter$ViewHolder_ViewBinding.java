/*
 * Finds eight views of one bag-message row by resource id and stores them in the fields of a
 * MsgBagAdapter.ViewHolder: six text or avatar views and two layout containers. unbind sets all
 * eight back to null. It may run only once, since it also clears the stored holder.
 */
package com.garrolin.appmsg.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appmsg.R;
import com.garrolin.libservice.component.user.HeaderView;

public class MsgBagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MsgBagAdapter.ViewHolder holder;

  @UiThread
  public MsgBagAdapter$ViewHolder_ViewBinding(MsgBagAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.tvMsgTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'tvMsgTime'", TextView.class);
    // The avatar must be a HeaderView, and the typed lookup checks this.
    holder.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeaderView.class);
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    holder.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", TextView.class);
    holder.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    holder.tvGet = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tvGet'", TextView.class);
    // The container views are looked up with their exact layout classes. A RelativeLayout or
    // LinearLayout swapped for another class in the layout file would make the lookup fail.
    holder.rlBag = Utils.findRequiredViewAsType(source, R.id.rl_bag, "field 'rlBag'", RelativeLayout.class);
    holder.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgBagAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      // A null holder means unbind already ran, so a repeated call is an error.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is dropped before the fields, so this binding cannot be unbound again.
    this.holder = null;

    holder.tvMsgTime = null;
    holder.ivHead = null;
    holder.tvTitle = null;
    holder.tvCall = null;
    holder.tvType = null;
    holder.tvGet = null;
    holder.rlBag = null;
    holder.llContent = null;
  }
}
