/*
 * Binds PhoneCodeActivity's tip text, countdown text, code button and VerificationCodeView into
 * its fields. Clicks on tv_code go to its onClick through a debouncing listener. unbind clears
 * them and may run only once.
 */
package com.garrolin.libservice.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tuo.customview.VerificationCodeView;
import com.garrolin.libservice.R;

public class PhoneCodeActivity_ViewBinding implements Unbinder {
    private PhoneCodeActivity target;
    /**
     * tv_code is the only click-bound view, so it is the only one kept for unbind.
     */
    private View tvCodeView;

    @UiThread
    public PhoneCodeActivity_ViewBinding(PhoneCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhoneCodeActivity_ViewBinding(final PhoneCodeActivity target, View source) {
        this.target = target;
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
        target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
        this.tvCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The cast fails if the layout declares a class other than VerificationCodeView under
        // codeView.
        target.codeView = Utils.findRequiredViewAsType(source, R.id.codeView, "field 'codeView'", VerificationCodeView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhoneCodeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw.
        this.target = null;
        target.tvTip = null;
        target.tvCount = null;
        target.tvCode = null;
        target.codeView = null;
        this.tvCodeView.setOnClickListener(null);
        this.tvCodeView = null;
    }
}
