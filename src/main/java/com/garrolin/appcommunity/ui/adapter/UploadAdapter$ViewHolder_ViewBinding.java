/*
 * Finds the seven views of an upload grid cell in a root view and assigns them to the matching
 * fields of an UploadAdapter.ViewHolder, then clears those fields on unbind. The constructor must
 * run before the holder's fields are read. unbind may be called only once: a second call finds the
 * target null and throws.
 */
package com.garrolin.appcommunity.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appcommunity.R;

public class UploadAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UploadAdapter.ViewHolder target;

  @UiThread
  public UploadAdapter$ViewHolder_ViewBinding(UploadAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from source or the view has a different
    // class, so the item layout and the holder's field types must agree.
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
    target.ivItem = Utils.findRequiredViewAsType(source, R.id.iv_item, "field 'ivItem'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
    target.rlAdded = Utils.findRequiredViewAsType(source, R.id.rl_added, "field 'rlAdded'", RelativeLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means a repeated unbind hits the null check above.
    this.target = null;

    target.ivAdd = null;
    target.rlAdd = null;
    target.ivItem = null;
    target.ivDelete = null;
    target.pbProgress = null;
    target.rlAdded = null;
    target.rlContent = null;
  }
}
