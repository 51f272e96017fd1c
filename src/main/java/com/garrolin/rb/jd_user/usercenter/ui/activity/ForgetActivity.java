/*
 * Runs the password-reset screen: the user enters a phone number, asks for a code, types the code
 * and a new password, and the activity hands these to ForgetPresenter. afterViews must build the
 * presenter before wiring the get-code click stream, because that stream calls mPresenter
 * directly. The get-code button is disabled and relabelled by a per-second countdown started
 * through countingDown, and countEnd can stop it early using the same countTag. The new password
 * is sent as a lowercase hex MD5 digest, never as typed text.
 */
package com.garrolin.rb.jd_user.usercenter.ui.activity;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.garrolin.rb.jd_core.bean.SucessBean;
import com.garrolin.rb.jd_core.ui.activity.BaseMvpActivity;
import com.garrolin.rb.jd_core.ui.loading.ProgressLoading;
import com.garrolin.rb.jd_core.utils.StringUtils;
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.jd_user.R;
import com.garrolin.rb.jd_user.R2;
import com.garrolin.rb.jd_user.usercenter.iview.ForgetIView;
import com.garrolin.rb.jd_user.usercenter.presenter.ForgetPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

public class ForgetActivity extends BaseMvpActivity<ForgetPresenter> implements ForgetIView {
    @BindView(R2.id.aForget_Edt_Phone)
    EditText aForget_Edt_Phone;
    @BindView(R2.id.aForget_Edt_SendCode)
    EditText aForget_Edt_SendCode;
    @BindView(R2.id.aForget_Txt_GetCode)
    TextView aForget_Txt_GetCode;
    @BindView(R2.id.aForget_Edt_PassWord)
    EditText aForget_Edt_PassWord;
    @BindView(R2.id.aForget_Img_Eyes)
    ImageView aForget_Img_Eyes;
    @BindView(R2.id.aForget_Layout_Login)
    RelativeLayout aForget_Layout_Login;

    /**
     * Both are replaced on every countingDown call; the subscription itself is tracked through
     * setRequestTag under countTag, not through these fields.
     */
    Observable<Long> observable;
    Observer<Long> observer;
    ProgressLoading progressLoading;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget;
    }

    @Override
    public void afterViews() {
        // The presenter is created and given this view before initRegist runs, so the first
        // throttled click already has a presenter to call.
        mPresenter=new ForgetPresenter(this);
        mPresenter.mView=this;
        initRegist();
        initView();
    }

    private void initView() {
        progressLoading=ProgressLoading.create(this);
        // The password starts masked, which matches psw_Eyes starting at false.
        aForget_Edt_PassWord.setTransformationMethod(PasswordTransformationMethod.getInstance());;
    }

    private void initRegist() {
        // throttleFirst lets the first click through and drops any more within the next 2 seconds,
        // so a quick double tap sends one request.
        RxView.clicks(aForget_Txt_GetCode)
                .throttleFirst(2, TimeUnit.SECONDS)//点击间隔实践设置
                .subscribe(event -> {
                    // Every space is removed from the number before it is sent, so "138 1234 5678"
                    // goes out as "13812345678".
                    String mobile = aForget_Edt_Phone.getText().toString().replaceAll(" ","");
                    mPresenter.SendCode(mobile);
                }, e -> {
                    //e为异常Throwbale
                    Log.i("getMessage=","getMessage="+e.getMessage());
                    // Errors from the click stream are shown as a toast as well as logged.
                    ToastUtil.ToastMsg(ForgetActivity.this,e.getMessage());
                });
    }

    @OnClick(R2.id.aForget_Img_Back)
    public void aForget_Img_Back(){
        finish();
    }

    /**
     * False means the password is masked; each tap on the eye icon flips it and swaps both the
     * icon and the transformation method together.
     */
    boolean psw_Eyes=false;
    @OnClick(R2.id.aForget_Img_Eyes)
    public void aForget_Img_Eyes(){
        if(!psw_Eyes){
            psw_Eyes=true;
            aForget_Img_Eyes.setImageDrawable(getResources().getDrawable(R.mipmap.alogin_eyes_icon));
            aForget_Edt_PassWord.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }else{
            psw_Eyes=false;
            aForget_Img_Eyes.setImageDrawable(getResources().getDrawable(R.mipmap.alogin_eyesclose_icon));
            aForget_Edt_PassWord.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @OnClick(R2.id.aForget_Layout_Login)
    public void aForget_Layout_Login(){
        // Fields are checked in order phone, code, password, and only the first empty one is
        // reported; whitespace-only input passes these checks.
        if (aForget_Edt_Phone.getText().toString().equals("")){
            ToastUtil.ToastMsg(this, "请输入手机号码");
            return;
        }
        if (aForget_Edt_SendCode.getText().toString().equals("")){
            ToastUtil.ToastMsg(this, "请输入验证码");
            return;
        }
        if (aForget_Edt_PassWord.getText().toString().equals("")){
            ToastUtil.ToastMsg(this, "请输入新密码");
            return;
        }
        // Unlike the get-code path, the phone number is sent here without removing spaces; only
        // the password is hashed first.
        mPresenter.ForgetPswd(aForget_Edt_Phone.getText().toString(),aForget_Edt_SendCode.getText().toString(),md5(aForget_Edt_PassWord.getText().toString()));
    }

    /**
     * Hashes the platform-default-charset bytes of the text and turns the 16-byte digest into 32
     * lowercase hex characters.
     */
    public static String md5(String plainText) {
        // Empty or null input returns an empty string without hashing.
        if (TextUtils.isEmpty(plainText)) {
            return "";
        }
        //定义一个字节数组
        byte[] secretBytes = null;
        try {
            // 生成一个MD5摘要计算器
            MessageDigest md = MessageDigest.getInstance("MD5");
            //对字符串计算摘要
            md.update(plainText.getBytes());
            //获得摘要数据
            secretBytes = md.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // If the MD5 algorithm is unavailable the result is also an empty string, so the
            // caller cannot tell this apart from empty input.
            return "";
        }

        String md5code = "";
        for (int i = 0; i < secretBytes.length; i++) {
            // Masking with 0xFF makes a negative byte positive, so byte -1 becomes 255 and prints
            // "ff"; byte 10 prints "a" and is padded to "0a", keeping every byte at two
            // characters.
            String temp = Integer.toHexString(0xFF & secretBytes[i]);
            if (temp.length() == 1) {
                //1得到一位的进行补0操作
                md5code += "0" + temp;
            } else {
                md5code += temp;
            }
        }
        return md5code;
    }

    /**
     * 倒计时定时器，每秒更新获取验证码按钮上的剩余秒数
     * @param countTime 倒计时秒数
     * @return 小于1秒时不启动并返回false，否则返回true
     */
    String countTag = "user_forgot_countingdown";
    /**
     * Disables the get-code button, then starts a ticker that shows the seconds left and
     * re-enables the button when the count reaches zero. A countTime below 1 re-enables the button
     * right away and returns false without starting anything.
     */
    @Override
    public boolean countingDown(final int countTime) {
        try {
            RxView.enabled(aForget_Txt_GetCode).accept(false);
            if (countTime < 1) {
                RxView.enabled(aForget_Txt_GetCode).accept(true);
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The first tick arrives one second after subscribing, and take(countTime) stops the
        // stream after exactly countTime ticks.
        observable =
                Observable.interval(1, TimeUnit.SECONDS, Schedulers.io())
                        .take(countTime)//设置重复的次数
                        .map(new Function<Long, Long>() {
                            @Override
                            public Long apply(Long aLong) throws Exception {
                                // The tick index counts up from 0, so with countTime 60 the values
                                // shown are 59, 58 and so on down to 0.
                                return countTime - (aLong + 1);
                            }
                        })
                        .subscribeOn(Schedulers.io())//执行于IO线程
                        .observeOn(AndroidSchedulers.mainThread())//回调于主线程
        ;

        observer = new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Registering the disposable under countTag is what lets countEnd cancel this
                // countdown later.
                setRequestTag(countTag,disposable);
            }

            @Override
            public void onNext(Long aLong) {
                try {
                    // Zero is the last value emitted, so this branch is the one place the button
                    // is re-enabled when the countdown ends on its own.
                    if (aLong == 0) {
                        RxView.enabled(aForget_Txt_GetCode).accept(true);
                        RxTextView.text(aForget_Txt_GetCode).accept("重新获取 ");
                    } else {
                        RxTextView.text(aForget_Txt_GetCode).accept(aLong + "S");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.ToastMsg(ForgetActivity.this,e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribe(observer);
        return true;
    }

    /**
     * 打断定时器并提示
     * @param TipMsg 为空时不做处理；不为空时打断定时器、恢复按钮并提示
     * @return 是否打断了定时器
     */
    @Override
    public boolean countEnd(String TipMsg) {
        // An empty or null message does nothing and returns false; otherwise the message is shown,
        // the countdown tagged countTag is cancelled and the button is reset to its first label.
        if (StringUtils.isNotEmpty(TipMsg)) {
            ToastUtil.ToastMsg(this, TipMsg);
            try {
                cancelRequest(countTag);
                RxView.enabled(aForget_Txt_GetCode).accept(true);
                RxTextView.text(aForget_Txt_GetCode).accept("获取验证码");
            } catch (Exception e) {
                // A failure while resetting the button is shown as a toast, and the method still
                // returns true.
                ToastUtil.ToastMsg(this, e.getMessage());
            }
            return true;
        }
        return false;
    }


    @Override
    public void ForgetPswdReturn(SucessBean result) {
        // On success the screen shows a toast and closes itself.
        ToastUtil.ToastMsg(this,"修改密码成功");
        finish();
    }
}
