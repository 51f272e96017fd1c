/*
 * Wires LoginPhoneActivity to its view tree: four views are looked up by id and stored in the
 * activity's fields, and five more get click listeners that forward taps to the activity's handler
 * methods. The one-argument constructor uses the window's decor view as the lookup root, so it can
 * only run after the activity's content view is set. unbind reverses everything exactly once: it
 * nulls the fields, detaches the listeners and drops the held views, and a second call throws.
 */
package com.garrolin.rb.jd_user.usercenter.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.rb.jd_user.R;

public class LoginPhoneActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in; unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private LoginPhoneActivity target;
    /**
     * Each click-bound view is kept in its own field so that unbind can remove its listener later.
     */
    private View viewd21;
    private View viewd0c;
    private View viewd0b;
    private View viewd08;
    private View viewd06;

    public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target) {
        // Uses the decor view as the root, so every required lookup below fails unless the content
        // view is already in place.
        this(target, target.getWindow().getDecorView());
    }

    public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the tree or the view is not an
        // EditText; the quoted string only names the member in that error message.
        target.aPhoneLogin_Edt_Phone = Utils.findRequiredViewAsType(source, R.id.aPhoneLogin_Edt_Phone, "field 'aPhoneLogin_Edt_Phone'", EditText.class);
        // Looked up as a plain View, so no type check is made for this one.
        target.aLoginPhone_View_Bg = Utils.findRequiredView(source, R.id.aLoginPhone_View_Bg, "field 'aLoginPhone_View_Bg'");
        target.aLoginPhone_Img_QQ = Utils.findRequiredViewAsType(source, R.id.aLoginPhone_Img_QQ, "field 'aLoginPhone_Img_QQ'", LinearLayout.class);
        target.aLoginPhone_CheckBox_Check = Utils.findRequiredViewAsType(source, R.id.aLoginPhone_CheckBox_Check, "field 'aLoginPhone_CheckBox_Check'", CheckBox.class);
        View view;
        view = Utils.findRequiredView(source, R.id.aPhomeLogin_Img_Back, "method 'aPhomeLogin_Img_Back'");
        viewd21 = view;
        // The listener calls the captured constructor argument, not this.target, so nulling
        // this.target in unbind does not silence it; only removing the listener does.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.aPhomeLogin_Img_Back();
            }
        });
        view = Utils.findRequiredView(source, R.id.aLoginPhone_Txt_UserAgreement, "method 'aLoginPhone_Txt_UserAgreement'");
        viewd0c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.aLoginPhone_Txt_UserAgreement();
            }
        });
        view = Utils.findRequiredView(source, R.id.aLoginPhone_Txt_PrivacyAgreement, "method 'aLoginPhone_Txt_PrivacyAgreement'");
        viewd0b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.aLoginPhone_Txt_PrivacyAgreement();
            }
        });
        view = Utils.findRequiredView(source, R.id.aLoginPhone_Layout_GetSmsCode, "method 'aLoginPhone_Layout_GetSmsCode'");
        viewd08 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.aLoginPhone_Layout_GetSmsCode();
            }
        });
        view = Utils.findRequiredView(source, R.id.aLoginPhone_Img_Wecat, "method 'aLoginPhone_Img_Wecat'");
        viewd06 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.aLoginPhone_Img_Wecat();
            }
        });
    }

    @Override
    public void unbind() {
        LoginPhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.aPhoneLogin_Edt_Phone = null;
        target.aLoginPhone_View_Bg = null;
        target.aLoginPhone_Img_QQ = null;
        target.aLoginPhone_CheckBox_Check = null;

        viewd21.setOnClickListener(null);
        viewd21 = null;
        viewd0c.setOnClickListener(null);
        viewd0c = null;
        viewd0b.setOnClickListener(null);
        viewd0b = null;
        viewd08.setOnClickListener(null);
        viewd08 = null;
        viewd06.setOnClickListener(null);
        viewd06 = null;
    }
}
