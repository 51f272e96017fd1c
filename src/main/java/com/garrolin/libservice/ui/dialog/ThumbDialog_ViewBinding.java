/*
 * Binds ThumbDialog's single thumbView field from the layout and clears it again on unbind.
 */
package com.garrolin.libservice.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.libservice.R;
import com.garrolin.libservice.component.community.ThumbView;

public class ThumbDialog_ViewBinding implements Unbinder {
  private ThumbDialog target;

  @UiThread
  public ThumbDialog_ViewBinding(ThumbDialog target) {
    // Searches within the popup view itself as the root.
    this(target, target);
  }

  @UiThread
  public ThumbDialog_ViewBinding(ThumbDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if viewThumb is missing from the layout or is not a ThumbView.
    target.thumbView = Utils.findRequiredViewAsType(source, R.id.viewThumb, "field 'thumbView'", ThumbView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThumbDialog target = this.target;
    // unbind may run once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the field is cleared, because no listeners were attached here.
    target.thumbView = null;
  }
}
