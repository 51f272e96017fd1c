/*
 * Handles the password-reset screen: sending a verification code to a phone, then submitting the
 * phone, code and new password. SendCode checks the phone with Validator and then asks the view to
 * start a 60 count; the request is sent only when both checks pass. ForgetPswd shows the loading
 * dialog and passes a reply to ForgetPswdReturn only when its numeric code is 10000. Unlike the
 * other presenters here, neither method passes replies through ClearTokenUtils.
 */
package com.garrolin.rb.jd_user.usercenter.presenter;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.garrolin.rb.jd_core.common.BaseApplication;
import com.garrolin.rb.jd_core.http.rx.BaseResponseTransformer;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.presenter.BasePresenter;
import com.garrolin.rb.jd_core.ui.loading.ProgressLoading;
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.jd_core.utils.Validator;
import com.garrolin.rb.jd_user.usercenter.iview.ForgetIView;
import com.garrolin.rb.jd_user.usercenter.service.impl.userImpl;
import com.garrolin.rb.jd_user.usercenter.service.services.UserService;

public class ForgetPresenter extends BasePresenter<ForgetIView> {

    private final Context mcontext;
    private final YbTokenService TokenService;
    UserService userService;

    private final ProgressLoading progressBar;

    public ForgetPresenter(AppCompatActivity context) {
        this.mcontext = context;
        this.userService = new userImpl();
        this.TokenService = new YbTokenService();
        progressBar = ProgressLoading.create(mcontext);
    }

    public void SendCode(String phone) {

        if (!validatePhone(phone)) return;
        // If countingDown returns false, nothing is sent. Validation comes first, so a number that
        // Validator rejects shows its message and returns before any count starts.
        if (!mView.countingDown(60)) return;

        userService.SendCode(phone)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("SendCode", disposable))
                .subscribe(bean -> {
                    // SendCode uses no loading dialog. countEnd stops the count on any code other
                    // than 10000 and on errors, with either the server message or a fixed failure
                    // text.
                    if (bean.getCode() == 10000) {
                        ToastUtil.ToastMsg(BaseApplication.getContext(), "验证码发送成功");
                    } else {
                        mView.countEnd(bean.getMsg());

                    }
                }, error -> {
                    mView.countEnd("请求失败");
                    mView.cancelRequest("SendCode");
                });
    }

    public void ForgetPswd(String phone, String code, String password) {
        progressBar.showLoading();
        userService.ForgetPswd(phone,code,password)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("ForgetPswd", disposable))
                .subscribe(bean -> {
                    progressBar.hideLoading();
                    // The success test is the numeric code 10000, not the string "200" used by the
                    // other presenters.
                    if (bean.getCode() == 10000){
                        mView.ForgetPswdReturn(bean);
                    }else {
                        ToastUtil.ToastMsg(mcontext,bean.getMsg());
                    }
                }, error -> {
                    progressBar.hideLoading();
                    ToastUtil.ToastMsg(mcontext,"网络繁忙");
                    error.printStackTrace();
                    error.getMessage();
                    mView.cancelRequest("ForgetPswd");
                });


    }



    /**
     * Validator.checkPhone returns null for an accepted number and a message otherwise. That
     * message is shown as a toast and false is returned.
     */
    private boolean validatePhone(String phone) {
        String phoneRes = Validator.checkPhone(phone);
        if (phoneRes != null) {
            ToastUtil.ToastMsg(mcontext, phoneRes);
            return false;
        }
        return true;
    }
}
