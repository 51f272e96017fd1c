/*
 * Connects JsWebActivity's annotated view fields and back-button click handler to the views in its
 * layout, and undoes that in unbind. The constructor looks up each required view by id, failing if
 * one is missing or of the wrong type, and hooks the back image to target.back(). unbind clears
 * the fields and the listener and may run only once.
 */
package com.garrolin.rb.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.garrolin.rb.R;

import me.jingbin.progress.WebProgress;

public class JsWebActivity_ViewBinding implements Unbinder {
  private JsWebActivity target;

  /**
   * Kept so unbind can detach the click listener from the back image.
   */
  private View view7f080127;

  public JsWebActivity_ViewBinding(JsWebActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public JsWebActivity_ViewBinding(final JsWebActivity target, View source) {
    this.target = target;

    View view;
    target.aJsWeb_Layout_TabBar = Utils.findRequiredViewAsType(source, R.id.aJsWeb_Layout_TabBar, "field 'aJsWeb_Layout_TabBar'", RelativeLayout.class);
    target.aJsWeb_Txt_Tittle = Utils.findRequiredViewAsType(source, R.id.aJsWeb_Txt_Tittle, "field 'aJsWeb_Txt_Tittle'", TextView.class);
    target.aJsWeb_XWebView = Utils.findRequiredViewAsType(source, R.id.aJsWeb_XWebView, "field 'aJsWeb_XWebView'", WebView.class);
    target.aJsWeb_WebProgress = Utils.findRequiredViewAsType(source, R.id.aJsWeb_WebProgress, "field 'aJsWeb_WebProgress'", WebProgress.class);
    view = Utils.findRequiredView(source, R.id.aJsWeb_Img_Back, "method 'back'");
    view7f080127 = view;
    // DebouncingOnClickListener passes a click on to back() while ignoring further clicks that
    // arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    JsWebActivity target = this.target;
    // A second call throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aJsWeb_Layout_TabBar = null;
    target.aJsWeb_Txt_Tittle = null;
    target.aJsWeb_XWebView = null;
    target.aJsWeb_WebProgress = null;

    // Removing the listener drops its reference to the activity along with the cleared fields.
    view7f080127.setOnClickListener(null);
    view7f080127 = null;
  }
}
