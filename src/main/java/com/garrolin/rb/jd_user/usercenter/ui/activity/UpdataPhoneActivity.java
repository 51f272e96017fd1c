/*
 * Screen for rebinding the account to a new phone number. Two text watchers keep the bind button's
 * background in its active style only while the phone field has at least 11 characters and the
 * code field is non-empty. Tapping send-code with exactly 11 characters asks the presenter for a
 * code. The presenter then calls wechatGetSmsSendReturn with a number of seconds, which starts a
 * countdown on the send button, or calls wechatGetSmsSendOerrow with a message, which cancels the
 * countdown registered under countTag and resets the button. Tapping bind with a valid phone and
 * code calls BindPhone, and the BindPhoneReturn callback shows a toast and closes the screen.
 */
package com.garrolin.rb.jd_user.usercenter.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import com.garrolin.rb.jd_core.ui.activity.BaseMvpActivity;
import com.garrolin.rb.jd_core.utils.StringUtils;
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.jd_user.R;
import com.garrolin.rb.jd_user.R2;
import com.garrolin.rb.jd_user.usercenter.iview.UpdataPhoneIView;
import com.garrolin.rb.jd_user.usercenter.presenter.UpdataPhonePresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 方法描述：更换手机
 */
@Route(path = "/user/updataphone")
public class UpdataPhoneActivity extends BaseMvpActivity<UpdataPhonePresenter> implements UpdataPhoneIView {


    /**
     * Tag under which the countdown's Disposable is registered, so countEnd can cancel that same
     * subscription.
     */
    String countTag = "user_login_countingdown";
    /**
     * Replaced on every countingDown call that starts a timer.
     */
    Observable<Long> observable;
    Observer<Long> observer;

    @BindView(R2.id.aUpdataPhone_Edt_Phone)
    EditText aUpdataPhone_Edt_Phone;
    @BindView(R2.id.aUpdataPhone_Txt_SendCode)
    TextView aUpdataPhone_Txt_SendCode;
    @BindView(R2.id.aUpdataPhone_Edt_SendCode)
    EditText aUpdataPhone_Edt_SendCode;
    @BindView(R2.id.aUpdataPhone_Layout_BindPhone)
    RelativeLayout aUpdataPhone_Layout_BindPhone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_updata_phone;
    }

    @Override
    public void afterViews() {
        mPresenter = new UpdataPhonePresenter(this);
        mPresenter.mView = this;
        initListener();
    }

    private void initListener() {
        aUpdataPhone_Edt_Phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A phone shorter than 11 characters always gets the grey background; at 11 or
                // more, the active background also needs a non-empty code field.
                if (s.length() < 11) {
                    aUpdataPhone_Layout_BindPhone.setBackground(getResources().getDrawable(R.drawable.roundd8d8d85view));
                } else {
                    if (aUpdataPhone_Edt_SendCode.getText().toString().length() > 0) {
                        aUpdataPhone_Layout_BindPhone.setBackground(getResources().getDrawable(R.drawable.roundeb6ea55box));
                    } else {
                        aUpdataPhone_Layout_BindPhone.setBackground(getResources().getDrawable(R.drawable.roundd8d8d85view));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        aUpdataPhone_Edt_SendCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Mirrors the phone watcher, because each watcher only sees its own text: the
                // active style needs a non-empty code here and a phone of at least 11 characters.
                if (s.length() <= 0) {
                    aUpdataPhone_Layout_BindPhone.setBackground(getResources().getDrawable(R.drawable.roundd8d8d85view));
                } else {
                    if (aUpdataPhone_Edt_Phone.getText().toString().length() >= 11) {
                        aUpdataPhone_Layout_BindPhone.setBackground(getResources().getDrawable(R.drawable.roundeb6ea55box));
                    } else {
                        aUpdataPhone_Layout_BindPhone.setBackground(getResources().getDrawable(R.drawable.roundd8d8d85view));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R2.id.aUpdataPhone_Img_Back)
    public void aUpdataPhone_Img_Back() {
        finish();
    }

    @OnClick(R2.id.aUpdataPhone_Txt_SendCode)
    public void aUpdataPhone_Txt_SendCode() {
        // Only exactly 11 characters sends the request, while bind accepts 11 or more; any other
        // length shows a toast instead.
        if (aUpdataPhone_Edt_Phone.getText().toString().length() == 11) {
            mPresenter.LoginGetPhoneCode(aUpdataPhone_Edt_Phone.getText().toString(), "1");
        } else {
            ToastUtil.ToastMsg(this, "请输入正确手机号");
        }
    }

    @OnClick(R2.id.aUpdataPhone_Layout_BindPhone)
    public void aUpdataPhone_Layout_BindPhone() {
        // Each failed check shows its own toast and stops before the presenter is called.
        if (aUpdataPhone_Edt_Phone.getText().toString().length() < 11) {
            ToastUtil.ToastMsg(this, "请输入手机号");
            return;
        }

        if (aUpdataPhone_Edt_SendCode.getText().toString().length() > 0) {
            mPresenter.BindPhone(aUpdataPhone_Edt_Phone.getText().toString(), aUpdataPhone_Edt_SendCode.getText().toString());
        } else {
            ToastUtil.ToastMsg(this, "请输入验证码");
        }
    }

    @Override
    public void BindPhoneReturn(RbSuccessBean rbSuccessBean) {
        ToastUtil.ToastMsg(this, "换绑成功");
        finish();
    }

    @Override
    public void wechatGetSmsSendReturn(int s) {
        // The presenter reports how many seconds the resend countdown should last.
        countingDown(s);
    }

    @Override
    public void wechatGetSmsSendOerrow(String s) {
        countEnd(s);
    }


    /**
     * 方法描述：验证码时间倒计时
     *
     * @params seconds :倒计时的时间
     */
    public boolean countingDown(int seconds) {
        try {
            // The button is disabled and unselected while counting; with seconds below 1 it is
            // re-enabled at once, no timer starts and false is returned.
            RxView.enabled(aUpdataPhone_Txt_SendCode).accept(false);
            RxView.selected(aUpdataPhone_Txt_SendCode).accept(false);
            if (seconds < 1) {
                RxView.enabled(aUpdataPhone_Txt_SendCode).accept(true);
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: seconds = 60 makes interval emit 0 to 59, one per second starting after a 1 s
        // delay, mapped to 60-(n+1), which gives 59 down to 0. The label therefore keeps its old
        // text for the first second, and the last tick is 0. Results are observed on the main
        // thread because they update views.
        observable = Observable.interval(1, TimeUnit.SECONDS, Schedulers.io()).take(seconds).map(new Function<Long, Long>() {
            @Override
            public Long apply(Long aLong) throws Exception {
                return seconds - (aLong + 1);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        observer = new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering the disposable under countTag is what lets countEnd stop this timer
                // early.
                setRequestTag(countTag, d);
            }

            @Override
            public void onNext(Long aLong) {
                try {
                    // Zero is always the last value; it re-enables and selects the button and
                    // shows the plain resend text, while other values show the remaining seconds.
                    if (aLong == 0) {
                        RxView.enabled(aUpdataPhone_Txt_SendCode).accept(true);
                        RxView.selected(aUpdataPhone_Txt_SendCode).accept(true);
                        RxTextView.text(aUpdataPhone_Txt_SendCode).accept("重新发送验证码");
                    } else {
                        RxTextView.text(aUpdataPhone_Txt_SendCode).accept("重新发送验证码(" + aLong + "秒)");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A stream error shows its message as a toast and leaves the button in its current
                // state.
                ToastUtil.ToastMsg(UpdataPhoneActivity.this, e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribe(observer);
        return true;
    }

    public boolean countEnd(String message) {
        // Only a non-empty message is treated as a send failure: it is shown, the timer is
        // cancelled, the button is re-enabled with the plain text, and true is returned. Otherwise
        // nothing changes and false is returned.
        if (StringUtils.isNotEmpty(message)) {
            ToastUtil.ToastMsg(this, message);
            try {
                cancelRequest(countTag);
                RxView.enabled(aUpdataPhone_Txt_SendCode).accept(true);
                RxTextView.text(aUpdataPhone_Txt_SendCode).accept("重新发送验证码");
            } catch (Exception e) {
                ToastUtil.ToastMsg(this, e.getMessage());
            }
            return true;
        }
        return false;
    }

}
