/*
 * Connects YoungActivity's two labels and its click handler to the inflated layout. It fails fast
 * if a required view is missing. unbind reverses every assignment.
 */
package com.garrolin.libservice.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.libservice.R;

public class YoungActivity_ViewBinding implements Unbinder {
  private YoungActivity target;

  private View clickView;

  @UiThread
  public YoungActivity_ViewBinding(YoungActivity target) {
    // Uses the window's decor view as the root for the search, so views can be found anywhere in
    // the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YoungActivity_ViewBinding(final YoungActivity target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onClick'");
    target.tvOpen = Utils.castView(view, R.id.tv_open, "field 'tvOpen'", TextView.class);
    // The clickable view is kept in its own field, so unbind can detach the listener after the
    // target's fields are nulled.
    clickView = view;
    // The debouncing listener drops taps that follow too quickly, so onClick is not run twice by a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YoungActivity target = this.target;
    // A second call to unbind throws an error, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvOpen = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
