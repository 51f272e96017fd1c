/*
 * First step of changing the phone: the code is always sent to the number handed in, and the typed
 * code goes to verifyPhoneCode instead of a bind. The presenter's success answer, onBindSucc, then
 * opens the bind screen for the new number and closes this one, so going back does not return
 * here.
 */
package com.garrolin.libservice.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;
import com.garrolin.libservice.ui.presenter.BindPhonePresenter;

import app.util2.ToastUtils;

/**
 * 更换手机号, first step: the code sent to the bound phone is checked, then the bind screen takes the new number.
 */
@Route(path = "/service/change_phone")
public class ChangePhoneActivity extends BaseBindPhoneActivity<BindPhonePresenter> {

    /**
     * Read as a TextView, as the current number is only shown here and never read back from the
     * field.
     */
    @BindView(R2.id.et_phone)
    TextView tvPhone;

    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void initViews() {
        barView.setTitle("更换手机号");
        tvCount.setVisibility(View.GONE);
        phone = getIntent().getStringExtra("phone");
        tvPhone.setText(phone);
        tvTip.setText("验证码将发送至当前绑定的手机号");
    }

    @OnClick({R2.id.tv_code, R2.id.tv_bind})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_code) {
            // No pattern check here: the number came from the caller, and the stored extra is
            // passed on as it is, null included.
            getPresenter().requestCode(phone);
        } else if (id == R.id.tv_bind) {
            if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                ToastUtils.show("请输入验证码");
                return;
            }
            getPresenter().verifyPhoneCode(phone, etCode.getText().toString().trim());
        }
    }

    @Override
    public void onBindSucc() {
        ARouter.getInstance().build("/service/bind_phone").navigation();
        finish();
    }
}
