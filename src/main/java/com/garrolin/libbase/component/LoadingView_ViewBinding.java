/*
 * Binds LoadingView's mAnimationView to the LottieAnimationView with id animation_view and clears
 * it on unbind; the one-argument constructor looks the view up inside the target itself.
 */
package com.garrolin.libbase.component;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.garrolin.libbase.R;

public class LoadingView_ViewBinding implements Unbinder {
  private LoadingView target;

  @UiThread
  public LoadingView_ViewBinding(LoadingView target) {
    this(target, target);
  }

  @UiThread
  public LoadingView_ViewBinding(LoadingView target, View source) {
    this.target = target;

    // Fails rather than binding null if the view is absent or of another type.
    target.mAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'mAnimationView'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind finds null and throws.
    this.target = null;

    target.mAnimationView = null;
  }
}
