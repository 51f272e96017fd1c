/*
 * Centre dialog with two buttons: agree dismisses the dialog and then calls the listener's
 * onAgree, while refuse only dismisses it, so the caller goes on only after consent.
 */
package com.garrolin.libservice.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garrolin.libbase.base.dialog.BaseCenterDialog;
import com.garrolin.libservice.R;

/**
 * Asks, before a log-in, for the consent to the user agreement and privacy policy that the log-in
 * screen's box was left unticked for.
 */
public class PrivacyDialog extends BaseCenterDialog {

    public interface OnPrivacyListener {
        void onAgree();
    }

    private final OnPrivacyListener privacyListener;

    public PrivacyDialog(@NonNull Context context, OnPrivacyListener listener) {
        super(context);
        this.privacyListener = listener;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_content)).setText("请阅读并同意《用户协议》及《隐私政策》");
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        // The dialog is closed before onAgree runs, so a log-in started there begins with the
        // dialog gone; with a null listener the button only closes it.
        findViewById(R.id.tv_yes).setOnClickListener(v -> {
            dismiss();
            if (privacyListener != null) privacyListener.onAgree();
        });
        findViewById(R.id.tv_no).setOnClickListener(v -> dismiss());
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_privacy;
    }
}
