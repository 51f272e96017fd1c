/*
 * Binds GiftNumDialog's number input, send button and content container from its layout, and sends
 * send-button clicks to the dialog's onClick through a debouncing listener. unbind clears those
 * fields and detaches the listener; a second call throws.
 */
package com.garrolin.appread.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appread.R;
import com.garrolin.appread.component.NumEditText;

public class GiftNumDialog_ViewBinding implements Unbinder {
  private GiftNumDialog target;

  /**
   * Held so unbind can detach the send button's listener after the dialog's own field has been
   * cleared.
   */
  private View sendView;

  @UiThread
  public GiftNumDialog_ViewBinding(GiftNumDialog target) {
    this(target, target);
  }

  @UiThread
  public GiftNumDialog_ViewBinding(final GiftNumDialog target, View source) {
    this.target = target;

    View view;
    // The etNum view must be a NumEditText, or binding throws when the cast fails.
    target.etNum = Utils.findRequiredViewAsType(source, R.id.etNum, "field 'etNum'", NumEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftNumDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled first so that a repeated unbind hits the guard above.
    this.target = null;

    target.etNum = null;
    target.tvSend = null;
    target.llContent = null;

    sendView.setOnClickListener(null);
    sendView = null;
  }
}
