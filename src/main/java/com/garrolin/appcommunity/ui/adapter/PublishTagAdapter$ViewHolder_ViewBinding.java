/*
 * Looks up a publish-tag chip's text and delete icon by id and assigns them into a
 * PublishTagAdapter.ViewHolder, nulling both on unbind. A second unbind throws
 * IllegalStateException because target is already cleared.
 */
package com.garrolin.appcommunity.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;

public class PublishTagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PublishTagAdapter.ViewHolder target;

  @UiThread
  public PublishTagAdapter$ViewHolder_ViewBinding(PublishTagAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws with a message naming the field if the id is missing or the view has another type.
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishTagAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind detectable.
    this.target = null;

    target.tvTag = null;
    target.ivDelete = null;
  }
}
