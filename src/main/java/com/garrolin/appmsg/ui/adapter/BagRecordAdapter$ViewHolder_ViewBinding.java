/*
 * Finds the five text views of one bag-record row by resource id and stores them in the fields of
 * a BagRecordAdapter.ViewHolder. unbind reverses this by setting those fields to null. The
 * constructor must run before unbind, and unbind works only once, because it also clears the
 * stored holder.
 */
package com.garrolin.appmsg.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appmsg.R;

public class BagRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BagRecordAdapter.ViewHolder holder;

  @UiThread
  public BagRecordAdapter$ViewHolder_ViewBinding(BagRecordAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // findRequiredViewAsType fails at once if the id is missing from the row or has another view
    // type. The quoted field name appears in that error.
    holder.tvBook = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tvBook'", TextView.class);
    holder.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    holder.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    holder.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    holder.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BagRecordAdapter.ViewHolder holder = this.holder;
    // A null holder means unbind has already run, so a second call throws rather than passing
    // silently.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The holder reference is dropped before its fields are cleared, so this binding counts as
    // used even for the work that follows.
    this.holder = null;

    holder.tvBook = null;
    holder.tvUser = null;
    holder.tvTime = null;
    holder.tvType = null;
    holder.tvItem = null;
  }
}
