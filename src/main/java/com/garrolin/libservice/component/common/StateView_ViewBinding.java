/*
 * Wires a StateView to its layout. The constructor looks up the four child views by id into the
 * view's package-private fields and sends clicks on the state label and the retry label to
 * StateView.onClick; unbind reverses this. The two clickable views are kept so that unbind can
 * clear their listeners.
 */
package com.garrolin.libservice.component.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.libservice.R;

public class StateView_ViewBinding implements Unbinder {
  private StateView target;

  private View tvStateView;

  private View tvRetryView;

  @UiThread
  public StateView_ViewBinding(StateView target) {
    // Uses the StateView itself as the root that is searched for children.
    this(target, target);
  }

  @UiThread
  public StateView_ViewBinding(final StateView target, View source) {
    this.target = target;

    // The findRequired helpers throw when the id is missing or the view has the wrong type, and
    // the quoted description names the field in the error.
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onClick'");
    target.tvState = Utils.castView(view, R.id.tv_state, "field 'tvState'", TextView.class);
    // Kept so that unbind can remove the listener from this same view.
    tvStateView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_retry, "field 'tvRetry' and method 'onClick'");
    target.tvRetry = Utils.castView(view, R.id.tv_retry, "field 'tvRetry'", TextView.class);
    tvRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StateView target = this.target;
    // A second unbind call fails instead of passing silently.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so that the check above catches any later call.
    this.target = null;

    target.ivState = null;
    target.tvState = null;
    target.tvRetry = null;
    target.llEmpty = null;

    tvStateView.setOnClickListener(null);
    tvStateView = null;
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
  }
}
