/*
 * Wires the stroke image, night image and background container of one ReadButtonAdapter row into
 * the holder's fields, failing if any view is absent or of another class. unbind clears the fields
 * again.
 */
package com.garrolin.appread.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrolin.appread.R;

public class ReadButtonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReadButtonAdapter.ViewHolder target;

  @UiThread
  public ReadButtonAdapter$ViewHolder_ViewBinding(ReadButtonAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivStroke = Utils.findRequiredViewAsType(source, R.id.iv_stroke, "field 'ivStroke'", ImageView.class);
    target.ivNight = Utils.findRequiredViewAsType(source, R.id.iv_night, "field 'ivNight'", ImageView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadButtonAdapter.ViewHolder target = this.target;
    // A second unbind throws because target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStroke = null;
    target.ivNight = null;
    target.rlBg = null;
  }
}
