/*
 * Binds InputDialog's comment input, send button, content container and root layout, and sends
 * send-button clicks to onViewClicked through a debouncing listener. unbind nulls those fields,
 * detaches the listener and may run only once.
 */
package com.garrolin.appread.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.appread.R;

public class InputDialog_ViewBinding implements Unbinder {
  private InputDialog target;

  private View sendView;

  @UiThread
  public InputDialog_ViewBinding(InputDialog target) {
    this(target, target);
  }

  @UiThread
  public InputDialog_ViewBinding(final InputDialog target, View source) {
    this.target = target;

    View view;
    // Binding throws if the etComment id is missing from the layout or is not an EditText.
    target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_content must be a LinearLayout in the layout, matching the dialog's field type, or the
    // cast throws.
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", LinearLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so that a second unbind throws at the guard instead of touching the nulled
    // send view.
    this.target = null;

    target.etComment = null;
    target.tvSend = null;
    target.rlContent = null;
    target.rlRoot = null;

    sendView.setOnClickListener(null);
    sendView = null;
  }
}
