/*
 * Assigns and later clears the title, count and select-mark views of the shelf group row holder.
 * ButterKnife.bind in that holder's constructor locates this class by name and runs the
 * constructor.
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

public class ShelfGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShelfGroupAdapter.ViewHolder target;

  @UiThread
  public ShelfGroupAdapter$ViewHolder_ViewBinding(ShelfGroupAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view class throws, naming the quoted field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShelfGroupAdapter.ViewHolder target = this.target;
    // A second unbind call throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCount = null;
    target.ivSelect = null;
  }
}
