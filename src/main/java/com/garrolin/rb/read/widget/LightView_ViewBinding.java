/*
 * Binds a LightView's three child images, two RoundedImageView and one ImageView, from a source
 * view by required id lookup, and clears them again in unbind().
 */
package com.garrolin.rb.read.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrui.libraries.widget.RoundedImageView;
import com.garrolin.rb.R;

public class LightView_ViewBinding implements Unbinder {
  private LightView target;

  /**
   * Uses the LightView itself as the search root.
   */
  public LightView_ViewBinding(LightView target) {
    this(target, target);
  }

  public LightView_ViewBinding(LightView target, View source) {
    this.target = target;

    target.riWgInside = Utils.findRequiredViewAsType(source, R.id.riWgInside, "field 'riWgInside'", RoundedImageView.class);
    target.ivWgCenter = Utils.findRequiredViewAsType(source, R.id.ivWgCenter, "field 'ivWgCenter'", ImageView.class);
    target.riWgOutside = Utils.findRequiredViewAsType(source, R.id.riWgOutside, "field 'riWgOutside'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target first makes a second unbind() throw instead of silently nulling again.
    LightView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riWgInside = null;
    target.ivWgCenter = null;
    target.riWgOutside = null;
  }
}
