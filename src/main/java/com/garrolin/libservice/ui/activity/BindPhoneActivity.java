package com.garrolin.libservice.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.RegexUtils;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;
import com.garrolin.libservice.component.common.BarView;
import com.garrolin.libservice.ui.contract.BindPhoneContract;
import com.garrolin.libservice.ui.presenter.BindPhonePresenter;

import java.util.concurrent.TimeUnit;

import app.util2.ToastUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

/**
 * 绑定手机号: a phone number and the code sent to it; the bound phone is kept in the user's third-party info.
 */
@Route(path = "/service/bind_phone")
public class BindPhoneActivity extends BasePresenterActivity<BindPhonePresenter> implements BindPhoneContract.IView {

    private static final int COUNTDOWN = 60;

    @BindView(R2.id.et_phone)
    EditText etPhone;
    @BindView(R2.id.et_code)
    EditText etCode;
    @BindView(R2.id.tv_code)
    TextView tvCode;
    @BindView(R2.id.tv_bind)
    TextView tvBind;
    @BindView(R2.id.tv_count)
    TextView tvCount;
    @BindView(R2.id.barView)
    BarView barView;
    @BindView(R2.id.tv_tip)
    TextView tvTip;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initViews() {
        barView.setTitle("绑定手机号");
        tvCount.setVisibility(View.GONE);
        String phone = getIntent().getStringExtra("phone");
        if (!TextUtils.isEmpty(phone)) etPhone.setText(phone);
    }

    @OnClick({R2.id.tv_code, R2.id.tv_bind})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_code) {
            String phone = etPhone.getText().toString().trim();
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

    private void startCountdown() {
        tvCode.setVisibility(View.GONE);
        tvCount.setVisibility(View.VISIBLE);
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(COUNTDOWN + 1)
                .map(count -> COUNTDOWN - count)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateCount);
    }

    private void updateCount(Long seconds) {
        tvCount.setText(seconds + "s后重新获取");
        if (seconds == 0) {
            tvCount.setVisibility(View.GONE);
            tvCode.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCode() {
        ToastUtils.show("验证码已发送");
        startCountdown();
    }

    @Override
    public void onCodeError(Throwable e) {
        ToastUtils.show(e.getMessage());
    }

    @Override
    public void onBindSucc() {
        ToastUtils.show("绑定成功");
        finish();
    }

    @Override
    public void onBindError(Throwable e) {
        ToastUtils.show(e.getMessage());
    }
}
