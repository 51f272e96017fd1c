/*
 * Connects SortHeader to its layout. The constructor looks up R.id.tv_value and R.id.tv_tip in the
 * source view, stores them in the target's fields and routes debounced clicks on the value text to
 * onClick. unbind reverses all of this.
 */
package com.garrolin.apphome.component.header;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.apphome.R;

public class SortHeader_ViewBinding implements Unbinder {
  private SortHeader target;

  private View clickView;

  @UiThread
  public SortHeader_ViewBinding(SortHeader target) {
    this(target, target);
  }

  @UiThread
  public SortHeader_ViewBinding(final SortHeader target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_value, "field 'tvValue' and method 'onClick'");
    target.tvValue = Utils.castView(view, R.id.tv_value, "field 'tvValue'", TextView.class);
    clickView = view;
    // Debouncing drops a click that arrives right after another, so a quick double tap does not
    // call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View arg0) {
        target.onClick();
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortHeader target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvValue = null;
    target.tvTip = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
