/*
 * Assigns and later clears the icon, dot and label views of the UserRecAdapter row holder, which
 * reaches this class through ButterKnife.bind.
 */
package com.garrolin.appuser.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appuser.R;

public class UserRecAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserRecAdapter.ViewHolder target;

  @UiThread
  public UserRecAdapter$ViewHolder_ViewBinding(UserRecAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, quoting the field name, if the row layout lacks the id or holds another
    // view class.
    target.ivRec = Utils.findRequiredViewAsType(source, R.id.iv_rec, "field 'ivRec'", ImageView.class);
    target.ivDot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'ivDot'", ImageView.class);
    target.tvRec = Utils.findRequiredViewAsType(source, R.id.tv_rec, "field 'tvRec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRecAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRec = null;
    target.ivDot = null;
    target.tvRec = null;
  }
}
