/*
 * Phone code step of log-in: the phone comes from the intent, the tip shows it after +86, and the
 * countdown starts at once, as the code has already been sent. Typing the sixth digit hides the
 * keyboard and calls loginByPhone, and the presenter answers through onLogin or onLoginError. The
 * resend button calls requestPhoneCode, and onCode clears the entry and restarts the countdown.
 */
package com.garrolin.libservice.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;
import com.garrolin.libservice.ui.contract.PhoneCodeContract;
import com.garrolin.libservice.ui.presenter.PhoneCodePresenter;
import com.tuo.customview.VerificationCodeView;

import java.util.concurrent.TimeUnit;

import app.codes.CodedValue;
import app.state.UserManager;
import app.util2.ToastUtils;
import bus.EventBus2;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

/**
 * Log-in by phone, second step: the six-digit code sent to the phone LoginActivity asked for; the
 * code can be sent again after a 60 second countdown.
 */
@Route(path = "/service/phone_code")
public class PhoneCodeActivity extends BasePresenterActivity<PhoneCodePresenter> implements PhoneCodeContract.IView {

    /**
     * Cell count of the code view, and also the length that triggers the log-in.
     */
    private static final int CODE_LENGTH = 6;
    private static final int COUNTDOWN = 60;

    @BindView(R2.id.tv_tip)
    TextView tvTip;
    @BindView(R2.id.tv_count)
    TextView tvCount;
    @BindView(R2.id.tv_code)
    TextView tvCode;
    @BindView(R2.id.codeView)
    VerificationCodeView codeView;

    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_code;
    }

    @Override
    protected void initViews() {
        phone = getIntent().getStringExtra("phone");
        tvTip.setText("验证码已发送至 +86 " + phone);
        codeView.setEtNumber(CODE_LENGTH);
        KeyboardUtils.showSoftInput(codeView.getEditText());
        startCountdown();
    }

    @Override
    protected void initData() {
        super.initData();
        codeView.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // Only a full entry is sent: with 5 digits nothing happens, and the sixth triggers
                // loginByPhone.
                if (codeView.getInputContent().length() == CODE_LENGTH) {
                    KeyboardUtils.hideSoftInput(codeView.getEditText());
                    getPresenter().loginByPhone(phone, codeView.getInputContent());
                }
            }

            @Override
            public void deleteContent() {
            }
        });
    }

    private void startCountdown() {
        tvCode.setVisibility(View.GONE);
        tvCount.setVisibility(View.VISIBLE);
        // Same countdown as the bind screens: 61 ticks mapped to 60 down to 0, delivered on the
        // main thread and ended with the activity.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(COUNTDOWN + 1)
                .map(count -> COUNTDOWN - count)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateCount);
    }

    private void updateCount(Long seconds) {
        tvCount.setText(seconds + "s后重新获取");
        // The resend button appears only at 0; a new code restarts the count from 60 through
        // onCode.
        if (seconds == 0) {
            tvCount.setVisibility(View.GONE);
            tvCode.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R2.id.tv_code)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_code) {
            getPresenter().requestPhoneCode(phone);
        }
    }

    @Override
    public void onCode() {
        // The old entry is cleared so the new code starts in the first cell.
        codeView.clearInputContent();
        startCountdown();
    }

    @Override
    public void onCodeError(Throwable e) {
        ToastUtils.show(e.getMessage());
    }

    @Override
    public void onLogin() {
        // Like LoginActivity: a logged-in user goes back to where the log-in was asked; else the app restarts.
        if (UserManager.getInstance().isLogin()) {
            EventBus2.post(new CodedValue<>(49));
            finish();
        } else {
            // Not logged in: the welcome route opens, and this screen is not finished here.
            ARouter.getInstance().build("/service/welcome").navigation();
        }
    }

    @Override
    public void onLoginError(Throwable e) {
        // Clearing lets the user type again; completing six digits retries the log-in.
        codeView.clearInputContent();
        ToastUtils.show(e.getMessage());
    }
}
