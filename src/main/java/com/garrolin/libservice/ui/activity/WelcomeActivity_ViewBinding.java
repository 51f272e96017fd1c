/*
 * Finds the logo, ad, skip and layout views under the given root and assigns them to the target
 * activity's fields. The skip text and the ad container also get debounced click listeners that
 * forward to the target's onClick. unbind can run once: it nulls every bound field and detaches
 * both listeners, and a second call throws.
 */
package com.garrolin.libservice.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.libservice.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  /**
   * Kept only so that unbind can remove the skip view's click listener.
   */
  private View skipView;

  private View rlAdView;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // Searches the decor view, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    target.tvLogo = Utils.findRequiredViewAsType(source, R.id.tv_logo, "field 'tvLogo'", ImageView.class);
    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onClick'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The ad container is both a field and a click source; onClick ignores its clicks while no ad
    // is loaded.
    view = Utils.findRequiredView(source, R.id.rl_ad, "field 'rlAd' and method 'onClick'");
    target.rlAd = Utils.castView(view, R.id.rl_ad, "field 'rlAd'", RelativeLayout.class);
    rlAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The logo layout gets no listener, so unbind only clears its field.
    target.rlLogo = Utils.findRequiredViewAsType(source, R.id.rl_logo, "field 'rlLogo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLogo = null;
    target.ivAd = null;
    target.tvSkip = null;
    target.rlAd = null;
    target.rlLogo = null;

    // Both listeners are detached so that clicks during teardown no longer reach the released
    // activity.
    skipView.setOnClickListener(null);
    skipView = null;
    rlAdView.setOnClickListener(null);
    rlAdView = null;
  }
}
