/*
 * Connects YoungCodeActivity's title, tip, code input and Next button to the layout, and sends
 * Next clicks to onClick. A missing view or a view of the wrong type throws an error at bind time.
 * unbind nulls all four fields and detaches the listener.
 */
package com.garrolin.libservice.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tuo.customview.VerificationCodeView;
import com.garrolin.libservice.R;

public class YoungCodeActivity_ViewBinding implements Unbinder {
  private YoungCodeActivity target;

  private View clickView;

  @UiThread
  public YoungCodeActivity_ViewBinding(YoungCodeActivity target) {
    // The decor view is passed as the root of the view lookup, so views are searched across the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YoungCodeActivity_ViewBinding(final YoungCodeActivity target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // The code input is matched by its exact class, VerificationCodeView, so the activity can call
    // its input-content and listener methods.
    target.codeView = Utils.findRequiredViewAsType(source, R.id.codeView, "field 'codeView'", VerificationCodeView.class);
    View view;
    // A single lookup serves both the tvNext field and the click binding, so the same view is cast
    // and gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    clickView = view;
    // Debouncing ignores repeated fast taps, which stops the welcome route or the confirm screen
    // from being started twice.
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
    YoungCodeActivity target = this.target;
    // This guard makes unbind usable only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTip = null;
    target.codeView = null;
    target.tvNext = null;

    // The listener is removed explicitly, because nulling the fields alone would leave the view
    // holding a reference back to the activity.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
