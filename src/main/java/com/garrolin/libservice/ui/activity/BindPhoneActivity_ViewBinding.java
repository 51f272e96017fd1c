/*
 * Links a BindPhoneActivity to its layout. The constructor finds each view by resource id, stores
 * it in the activity's fields, and wires the code and bind views to the activity's onClick. unbind
 * undoes this, nulling the fields and listeners. It may run at most once, since a second call
 * throws.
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

public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeat call is detected.
   */
  private BindPhoneActivity target;

  /**
   * Kept only so unbind can remove the click listener after the activity's field is cleared.
   */
  private View tvCodeView;

  private View tvBindView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is missing or the view is not an EditText. The quoted
    // text names the field in that message.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // Looked up as a plain View first, so the same instance serves both the typed field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    // Debouncing drops a second click that arrives before the main looper re-enables clicks, so a
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views share onClick, which receives the tapped view to tell them apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tvBind' and method 'onClick'");
    target.tvBind = Utils.castView(view, R.id.tv_bind, "field 'tvBind'", TextView.class);
    tvBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvCode = null;
    target.tvBind = null;
    target.tvCount = null;
    target.barView = null;
    target.tvTip = null;

    // Detaching the listeners stops the views from holding the anonymous listeners that reference
    // the activity.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvBindView.setOnClickListener(null);
    tvBindView = null;
  }
}
