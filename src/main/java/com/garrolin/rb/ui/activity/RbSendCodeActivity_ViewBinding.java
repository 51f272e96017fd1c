/*
 * Binds the views of the send-code login screen to fields of RbSendCodeActivity and wires two
 * click handlers, and unbind undoes all of it. The constructor looks up each view by id under
 * source and stores it on the target. It also keeps the two clickable views in its own fields so
 * their listeners can be removed later. unbind may run once; a second call throws.
 */
package com.garrolin.rb.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.R;

public class RbSendCodeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also serves as the marker that bindings were already released.
   */
  private RbSendCodeActivity target;

  private View viewSendCode;

  private View viewBack;

  /**
   * Uses the activity's window decor view as the lookup root, so every id below must exist
   * somewhere in the activity's own view hierarchy.
   */
  public RbSendCodeActivity_ViewBinding(RbSendCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RbSendCodeActivity_ViewBinding(final RbSendCodeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source, using the quoted field
    // description in its message, so a layout missing any of these ids fails at bind time.
    target.aSendCodeLogin_Txt_Phone = Utils.findRequiredViewAsType(source, R.id.aSendCodeLogin_Txt_Phone, "field 'aSendCodeLogin_Txt_Phone'", TextView.class);
    target.aSendCodeLogin_Txt_Code1 = Utils.findRequiredViewAsType(source, R.id.aSendCodeLogin_Txt_Code1, "field 'aSendCodeLogin_Txt_Code1'", TextView.class);
    target.aSendCodeLogin_View_Code1 = Utils.findRequiredView(source, R.id.aSendCodeLogin_View_Code1, "field 'aSendCodeLogin_View_Code1'");
    target.aSendCodeLogin_Txt_Code2 = Utils.findRequiredViewAsType(source, R.id.aSendCodeLogin_Txt_Code2, "field 'aSendCodeLogin_Txt_Code2'", TextView.class);
    target.aSendCodeLogin_View_Code2 = Utils.findRequiredView(source, R.id.aSendCodeLogin_View_Code2, "field 'aSendCodeLogin_View_Code2'");
    target.aSendCodeLogin_Txt_Code3 = Utils.findRequiredViewAsType(source, R.id.aSendCodeLogin_Txt_Code3, "field 'aSendCodeLogin_Txt_Code3'", TextView.class);
    target.aSendCodeLogin_View_Code3 = Utils.findRequiredView(source, R.id.aSendCodeLogin_View_Code3, "field 'aSendCodeLogin_View_Code3'");
    target.aSendCodeLogin_Txt_Code4 = Utils.findRequiredViewAsType(source, R.id.aSendCodeLogin_Txt_Code4, "field 'aSendCodeLogin_Txt_Code4'", TextView.class);
    target.aSendCodeLogin_View_Code4 = Utils.findRequiredView(source, R.id.aSendCodeLogin_View_Code4, "field 'aSendCodeLogin_View_Code4'");
    target.aSendCodeLogin_et_code = Utils.findRequiredViewAsType(source, R.id.aSendCodeLogin_et_code, "field 'aSendCodeLogin_et_code'", EditText.class);
    target.aSendCodeLogin_Txt_SendCodeDown = Utils.findRequiredViewAsType(source, R.id.aSendCodeLogin_Txt_SendCodeDown, "field 'aSendCodeLogin_Txt_SendCodeDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aSendCodeLogin_Txt_SendCode, "field 'aSendCodeLogin_Txt_SendCode' and method 'aSendCodeLogin_Txt_SendCode'");
    // castView checks that the found view is a TextView before assigning it; the same view object
    // is kept in viewSendCode so unbind can detach its listener.
    target.aSendCodeLogin_Txt_SendCode = Utils.castView(view, R.id.aSendCodeLogin_Txt_SendCode, "field 'aSendCodeLogin_Txt_SendCode'", TextView.class);
    viewSendCode = view;
    // DebouncingOnClickListener forwards to doClick while suppressing immediate repeat clicks, so
    // one tap calls the activity method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aSendCodeLogin_Txt_SendCode();
      }
    });
    // The back view is only used for its click handler and is not stored on the target.
    view = Utils.findRequiredView(source, R.id.aSendCode_Img_Back, "method 'aSendCode_Img_Back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aSendCode_Img_Back();
      }
    });
  }

  @Override
  public void unbind() {
    RbSendCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a second unbind hits the guard above
    // instead of touching a released activity.
    this.target = null;

    target.aSendCodeLogin_Txt_Phone = null;
    target.aSendCodeLogin_Txt_Code1 = null;
    target.aSendCodeLogin_View_Code1 = null;
    target.aSendCodeLogin_Txt_Code2 = null;
    target.aSendCodeLogin_View_Code2 = null;
    target.aSendCodeLogin_Txt_Code3 = null;
    target.aSendCodeLogin_View_Code3 = null;
    target.aSendCodeLogin_Txt_Code4 = null;
    target.aSendCodeLogin_View_Code4 = null;
    target.aSendCodeLogin_et_code = null;
    target.aSendCodeLogin_Txt_SendCodeDown = null;
    target.aSendCodeLogin_Txt_SendCode = null;

    // Removing the listeners keeps the views from calling into the activity after unbinding.
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
