/*
 * ButterKnife binding for UpdataPhoneActivity. The constructor finds four widgets in the given
 * root, which is the window's decor view by default, assigns them to the activity, and wires
 * debounced click listeners on the send-code text, the bind layout and the back image to their
 * handler methods. unbind nulls the fields, detaches the three listeners, and throws if called a
 * second time.
 */
package com.garrolin.rb.jd_user.usercenter.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.jd_user.R;

/**
 * 方法描述：更换手机
 */
public class UpdataPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which uses null to detect a repeated release.
   */
  private UpdataPhoneActivity target;

  private View viewBack;

  /**
   * Kept only so unbind can detach the listener from this view.
   */
  private View viewSendCode;

  private View viewBindPhone;

  public UpdataPhoneActivity_ViewBinding(UpdataPhoneActivity target) {
    // Searches the whole window, so every bound id must be present in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public UpdataPhoneActivity_ViewBinding(final UpdataPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.aUpdataPhone_Edt_Phone = Utils.findRequiredViewAsType(source, R.id.aUpdataPhone_Edt_Phone, "field 'aUpdataPhone_Edt_Phone'", EditText.class);
    // One lookup serves both as the field and as the click target; castView then checks that the
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.aUpdataPhone_Txt_SendCode, "field 'aUpdataPhone_Txt_SendCode' and method 'aUpdataPhone_Txt_SendCode'");
    target.aUpdataPhone_Txt_SendCode = Utils.castView(view, R.id.aUpdataPhone_Txt_SendCode, "field 'aUpdataPhone_Txt_SendCode'", TextView.class);
    viewSendCode = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous click has been
    // handled, which prevents duplicate code requests from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.aUpdataPhone_Txt_SendCode();
      }
    });
    target.aUpdataPhone_Edt_SendCode = Utils.findRequiredViewAsType(source, R.id.aUpdataPhone_Edt_SendCode, "field 'aUpdataPhone_Edt_SendCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.aUpdataPhone_Layout_BindPhone, "field 'aUpdataPhone_Layout_BindPhone' and method 'aUpdataPhone_Layout_BindPhone'");
    target.aUpdataPhone_Layout_BindPhone = Utils.castView(view, R.id.aUpdataPhone_Layout_BindPhone, "field 'aUpdataPhone_Layout_BindPhone'", RelativeLayout.class);
    viewBindPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.aUpdataPhone_Layout_BindPhone();
      }
    });
    // This view is only a click target and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.aUpdataPhone_Img_Back, "method 'aUpdataPhone_Img_Back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.aUpdataPhone_Img_Back();
      }
    });
  }

  @Override
  public void unbind() {
    UpdataPhoneActivity target = this.target;
    // Stops a second release, whose stored views would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aUpdataPhone_Edt_Phone = null;
    target.aUpdataPhone_Txt_SendCode = null;
    target.aUpdataPhone_Edt_SendCode = null;
    target.aUpdataPhone_Layout_BindPhone = null;

    // Removing the listeners drops the references they hold to the activity.
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewBindPhone.setOnClickListener(null);
    viewBindPhone = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
