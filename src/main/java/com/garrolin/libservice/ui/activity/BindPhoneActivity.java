/*
 * Binding screen for a new phone: the code button checks the typed number and asks the presenter
 * to send a code, the bind button checks that a code was typed and submits both, and a successful
 * bind shows a toast and closes the screen.
 */
package com.garrolin.libservice.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.RegexUtils;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;
import com.garrolin.libservice.ui.presenter.BindPhonePresenter;

import app.util2.ToastUtils;

/**
 * 绑定手机号: a phone number and the code sent to it; the bound phone is kept in the user's third-party info.
 */
@Route(path = "/service/bind_phone")
public class BindPhoneActivity extends BaseBindPhoneActivity<BindPhonePresenter> {

    @BindView(R2.id.et_phone)
    EditText etPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initViews() {
        barView.setTitle("绑定手机号");
        // No code has been asked for yet, so the countdown text stays hidden until onCode starts
        // it.
        tvCount.setVisibility(View.GONE);
        String phone = getIntent().getStringExtra("phone");
        // The phone extra only prefills the field, which stays editable; ChangePhoneActivity opens
        // this screen without it, so the field starts empty there.
        if (!TextUtils.isEmpty(phone)) etPhone.setText(phone);
    }

    @OnClick({R2.id.tv_code, R2.id.tv_bind})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_code) {
            String phone = etPhone.getText().toString().trim();
            // A number failing the simple mobile pattern gets a toast and no request, so the
            // countdown never starts for it.
            if (!RegexUtils.isMobileSimple(phone)) {
                ToastUtils.show("请输入正确的手机号");
                return;
            }
            getPresenter().requestCode(phone);
        } else if (id == R.id.tv_bind) {
            if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                ToastUtils.show("请输入验证码");
                return;
            }
            getPresenter().submitBindPhone(etPhone.getText().toString().trim(), etCode.getText().toString().trim());
        }
    }

    @Override
    public void onBindSucc() {
        ToastUtils.show("绑定成功");
        finish();
    }
}
