/*
 * Links a ConfirmCodeActivity to its layout. The name view, tip view, a VerificationCodeView and
 * the next view are found by id into the activity's fields, and the next view forwards debounced
 * clicks to onClick. unbind clears them and may run only once.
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

public class ConfirmCodeActivity_ViewBinding implements Unbinder {
  private ConfirmCodeActivity target;

  /**
   * Kept so unbind can remove the listener from the next view.
   */
  private View tvNextView;

  @UiThread
  public ConfirmCodeActivity_ViewBinding(ConfirmCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmCodeActivity_ViewBinding(final ConfirmCodeActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // Throws IllegalStateException unless the codeView id resolves to a VerificationCodeView from
    // the com.tuo.customview library.
    target.codeView = Utils.findRequiredViewAsType(source, R.id.codeView, "field 'codeView'", VerificationCodeView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // The only click binding here, so onClick receives only the next view from this binding.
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
    ConfirmCodeActivity target = this.target;
    // A repeat call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTip = null;
    target.codeView = null;
    target.tvNext = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
