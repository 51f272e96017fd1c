/*
 * Looks up the LottieAnimationView with id animation_view inside the ThumbView and stores it in
 * mAnimationView. unbind clears that field and the stored target.
 */
package com.garrolin.libservice.component.community;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.garrolin.libservice.R;

public class ThumbView_ViewBinding implements Unbinder {
  private ThumbView target;

  @UiThread
  public ThumbView_ViewBinding(ThumbView target) {
    this(target, target);
  }

  @UiThread
  public ThumbView_ViewBinding(ThumbView target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a LottieAnimationView.
    target.mAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'mAnimationView'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThumbView target = this.target;
    // A second unbind fails because the first call cleared the target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mAnimationView = null;
  }
}
