/*
 * Binds RuleDialog's tvYes field to the view with id tv_yes and sends debounced clicks on it to
 * the dialog's no-argument onClick. unbind sets the field to null and detaches the listener.
 */
package com.garrolin.appmsg.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appmsg.R;

public class RuleDialog_ViewBinding implements Unbinder {
  private RuleDialog target;

  private View yesView;

  @UiThread
  public RuleDialog_ViewBinding(RuleDialog target) {
    // The dialog serves as its own root for the id lookup.
    this(target, target);
  }

  @UiThread
  public RuleDialog_ViewBinding(final RuleDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_yes, "field 'tvYes' and method 'onClick'");
    target.tvYes = Utils.castView(view, R.id.tv_yes, "field 'tvYes'", TextView.class);
    yesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the target method takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RuleDialog target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYes = null;

    yesView.setOnClickListener(null);
    yesView = null;
  }
}
