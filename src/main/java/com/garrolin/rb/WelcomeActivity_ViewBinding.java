/*
 * Binds WelcomeActivity's ImageView field from a root view, which is the window's decor view by
 * default, and nulls it again on unbind; calling unbind a second time throws
 * IllegalStateException.
 */
package com.garrolin.rb;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    target.aWeclome_Img_Icon1 = Utils.findRequiredViewAsType(source, R.id.aWeclome_Img_Icon1, "field 'aWeclome_Img_Icon1'", ImageView.class);
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aWeclome_Img_Icon1 = null;
  }
}
