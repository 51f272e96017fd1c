/*
 * Connects ForgetActivity's annotated fields and click handlers to the views of an inflated
 * layout. The constructor looks up each required view and assigns it to the activity, and sets
 * click listeners that call the activity's handler methods. unbind reverses this: it clears the
 * activity's fields and removes the listeners from the views it kept.
 */
package com.garrolin.rb.jd_user.usercenter.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.jd_user.R;

public class ForgetActivity_ViewBinding implements Unbinder {
  private ForgetActivity target;

  /**
   * The three view fields keep the clickable views so unbind can detach their listeners; the back
   * button has no activity field, so this is the only reference to it.
   */
  private View viewcfa;

  private View viewcfb;

  private View viewcf9;

  public ForgetActivity_ViewBinding(ForgetActivity target) {
    // With no root view given, the lookup starts from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    target.aForget_Edt_Phone = Utils.findRequiredViewAsType(source, R.id.aForget_Edt_Phone, "field 'aForget_Edt_Phone'", EditText.class);
    target.aForget_Edt_SendCode = Utils.findRequiredViewAsType(source, R.id.aForget_Edt_SendCode, "field 'aForget_Edt_SendCode'", EditText.class);
    // The get-code text view gets no listener here, because ForgetActivity attaches its own
    // throttled click stream to it.
    target.aForget_Txt_GetCode = Utils.findRequiredViewAsType(source, R.id.aForget_Txt_GetCode, "field 'aForget_Txt_GetCode'", TextView.class);
    target.aForget_Edt_PassWord = Utils.findRequiredViewAsType(source, R.id.aForget_Edt_PassWord, "field 'aForget_Edt_PassWord'", EditText.class);
    view = Utils.findRequiredView(source, R.id.aForget_Img_Eyes, "field 'aForget_Img_Eyes' and method 'aForget_Img_Eyes'");
    target.aForget_Img_Eyes = Utils.castView(view, R.id.aForget_Img_Eyes, "field 'aForget_Img_Eyes'", ImageView.class);
    viewcfa = view;
    // DebouncingOnClickListener is used for each handler, so a burst of taps reaches the activity
    // method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aForget_Img_Eyes();
      }
    });
    view = Utils.findRequiredView(source, R.id.aForget_Layout_Login, "field 'aForget_Layout_Login' and method 'aForget_Layout_Login'");
    target.aForget_Layout_Login = Utils.castView(view, R.id.aForget_Layout_Login, "field 'aForget_Layout_Login'", RelativeLayout.class);
    viewcfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aForget_Layout_Login();
      }
    });
    view = Utils.findRequiredView(source, R.id.aForget_Img_Back, "method 'aForget_Img_Back'");
    viewcf9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aForget_Img_Back();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetActivity target = this.target;
    // A second call to unbind throws, because target was cleared to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aForget_Edt_Phone = null;
    target.aForget_Edt_SendCode = null;
    target.aForget_Txt_GetCode = null;
    target.aForget_Edt_PassWord = null;
    target.aForget_Img_Eyes = null;
    target.aForget_Layout_Login = null;

    viewcfa.setOnClickListener(null);
    viewcfa = null;
    viewcfb.setOnClickListener(null);
    viewcfb = null;
    viewcf9.setOnClickListener(null);
    viewcf9 = null;
  }
}
