/*
 * Binds LoginActivity's views. The constructor looks up required views in the given root, fills
 * the four fields etPhone, tvCode, tvPrivacy and ivPrivacy, and routes clicks on tv_code,
 * iv_privacy, tv_wx, tv_qq and iv_back to the activity's onClick through debouncing listeners.
 * Lookups use R IDs, which must match the R2 IDs named in LoginActivity's annotations. unbind
 * clears the fields and listeners; it may be called once, and a second call throws.
 */
package com.garrolin.libservice.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolin.libservice.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; null afterwards marks the binding as released.
     */
    private LoginActivity target;
    /**
     * Click-bound views are kept so unbind can remove their listeners, including tv_wx, tv_qq and
     * iv_back, which have no activity field.
     */
    private View ivPrivacyView;
    private View qqView;
    private View tvCodeView;
    private View wxView;
    private View backView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Searches the whole window's decor view, so the layout must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;
        // findRequiredView throws when the ID is absent, so the day and night layouts both need
        // each of these views.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
        target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
        this.tvCodeView = view;
        // DebouncingOnClickListener drops further clicks until the main thread has handled the
        // first, so a fast double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.iv_privacy, "field 'ivPrivacy' and method 'onClick'");
        target.ivPrivacy = Utils.castView(view2, R.id.iv_privacy, "field 'ivPrivacy'", ImageView.class);
        this.ivPrivacyView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_wx, "method 'onClick'");
        this.wxView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.tv_qq, "method 'onClick'");
        this.qqView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        this.backView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a second unbind hits the check above instead of clearing
        // twice.
        this.target = null;
        target.etPhone = null;
        target.tvCode = null;
        target.tvPrivacy = null;
        target.ivPrivacy = null;
        // Removing the listeners drops their references to the activity.
        this.tvCodeView.setOnClickListener(null);
        this.tvCodeView = null;
        this.ivPrivacyView.setOnClickListener(null);
        this.ivPrivacyView = null;
        this.wxView.setOnClickListener(null);
        this.wxView = null;
        this.qqView.setOnClickListener(null);
        this.qqView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
