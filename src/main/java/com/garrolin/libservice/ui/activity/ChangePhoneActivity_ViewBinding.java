/*
 * Links a ChangePhoneActivity to its layout the same way the bind-phone screen is linked. Views
 * are found by id into the activity's fields, and the code and bind views forward debounced clicks
 * to onClick. unbind clears everything, and a second call throws IllegalStateException.
 */
package com.garrolin.libservice.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.libservice.R;
import com.garrolin.libservice.component.common.BarView;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  /**
   * Held so unbind can detach the listener from the code view.
   */
  private View tvCodeView;

  private View tvBindView;

  @UiThread
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // The one-argument form searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    // The et_phone id is bound as a TextView here. Since EditText extends TextView, the cast
    // succeeds for either kind of view in the layout.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    // Clicks arriving before the main looper re-enables debounced listeners are dropped, so rapid
    // taps call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tvBind' and method 'onClick'");
    target.tvBind = Utils.castView(view, R.id.tv_bind, "field 'tvBind'", TextView.class);
    tvBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Shares onClick with the code view, so the activity must branch on the view it is given.
        target.onClick(p0);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.barView = Utils.findRequiredViewAsType(source, R.id.barView, "field 'barView'", BarView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // Throws on a second call because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.etCode = null;
    target.tvCode = null;
    target.tvBind = null;
    target.tvCount = null;
    target.barView = null;
    target.tvTip = null;

    // Listeners are removed through the locally held views, since the activity's fields were
    // already nulled above.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvBindView.setOnClickListener(null);
    tvBindView = null;
  }
}
