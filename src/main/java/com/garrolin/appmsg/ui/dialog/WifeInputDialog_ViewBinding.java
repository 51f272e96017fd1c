/*
 * Binds WifeInputDialog's comment box, send button and two layout containers by id and type, and
 * sends debounced clicks on the send button to onViewClicked. unbind sets the four fields to null
 * and detaches that listener through the stored sendView.
 */
package com.garrolin.appmsg.ui.dialog;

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

import com.garrolin.appmsg.R;

public class WifeInputDialog_ViewBinding implements Unbinder {
  private WifeInputDialog target;

  private View sendView;

  @UiThread
  public WifeInputDialog_ViewBinding(WifeInputDialog target) {
    // The dialog is passed as its own root view for the id lookups.
    this(target, target);
  }

  @UiThread
  public WifeInputDialog_ViewBinding(final WifeInputDialog target, View source) {
    this.target = target;

    View view;
    target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
    // The view is looked up once for both the field and the click method, so a missing id is
    // reported with both names.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    sendView = view;
    // Debouncing ignores a click that follows too quickly on another, so a quick double tap does
    // not send the comment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", LinearLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifeInputDialog target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etComment = null;
    target.tvSend = null;
    target.rlContent = null;
    target.rlRoot = null;

    sendView.setOnClickListener(null);
    sendView = null;
  }
}
