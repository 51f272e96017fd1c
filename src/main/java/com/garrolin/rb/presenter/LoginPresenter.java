/*
 * Performs a WeChat login as two chained requests and hands the resulting user info to LoginIView.
 * LoginWecat posts the code as JSON; on code "200" it stores the returned token and calls
 * RBUserInfo. RBUserInfo fetches the user profile, saves it through YbTokenService and only then
 * calls LoginWecatReturn. So a successful login reaches the view only through RBUserInfo, and a
 * failure in either step calls LoginWecatOnerrowReturn. Each step shows the loader before its
 * request and hides it at the start of every callback.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.iview.LoginIView;
import com.garrolin.rb.jd_core.http.rx.BaseResponseTransformer;
import com.garrolin.rb.jd_core.http.token.RBUserInfoBean;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.presenter.BasePresenter;
import com.garrolin.rb.jd_core.ui.loading.ProgressLoading;
import com.garrolin.rb.jd_core.utils.ClearTokenUtils;
import com.garrolin.rb.jd_core.utils.MapToJsonUtil;
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.jd_user.usercenter.service.bean.LoginPhoneBean;
import com.garrolin.rb.jd_user.usercenter.service.impl.userImpl;
import com.garrolin.rb.jd_user.usercenter.service.services.UserService;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class LoginPresenter extends BasePresenter<LoginIView> {
    private final Context mcontext;
    private final ProgressLoading progressBar;
    UserService userService;
    YbTokenService TokenService;
    public LoginPresenter(Context context) {
        this.mcontext = context;
        progressBar = ProgressLoading.create(context);
        userService = new userImpl();
        TokenService = new YbTokenService();
    }

    /**
     * The subscription is tagged "LoginPhone" both here and in the error cancel, so the two
     * strings must stay the same.
     */
    public void LoginWecat(String code  ) {
        progressBar.showLoading();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("code", code);
        RequestBody requestBody = MapToJsonUtil.MapToJson(map);
        userService.LoginWechat(requestBody).compose(new BaseResponseTransformer<LoginPhoneBean >())
                .doOnSubscribe(disposable -> mView.setRequestTag("LoginPhone", disposable))
                .subscribe(
                        loginPhoneBean -> {
                            progressBar.hideLoading();
                            // A cleanToken result of 3 blanks the token and opens the login route;
                            // the code check below still runs.
                            if (ClearTokenUtils.cleanToken(mcontext, loginPhoneBean.getCode(),loginPhoneBean.getMsg()) == 3 ) {
                                TokenService.saveStringToken("");
                                ARouter.getInstance().build("/user/rblogin").navigation();
                            }
                            if(loginPhoneBean.getCode().equals("200")){
                                // The token from the response is saved before RBUserInfo is
                                // called, so the profile request starts only after the new token
                                // is stored.
                                TokenService.saveStringToken(loginPhoneBean.getData().getUserInfo().getToken());
                                RBUserInfo();
                            }
                            else {
                                // A failed login code shows the server message and ends the flow
                                // without calling RBUserInfo.
                                ToastUtil.ToastMsg(mcontext, loginPhoneBean.getMsg());
                                mView.LoginWecatOnerrowReturn();
                            }
                        },
                        throwable -> {
                            progressBar.hideLoading();
                            throwable.printStackTrace();
                            throwable.getMessage();
                            mView.LoginWecatOnerrowReturn();
                            mView.cancelRequest("LoginPhone");
                        }
                );
    }

    /**
     * Public, so it can also run without LoginWecat. Its success path always ends in
     * LoginWecatReturn, which makes it the single place where the view learns of a successful
     * login.
     */
    public void RBUserInfo( ) {
        progressBar.showLoading();
        userService.RBUserInfo()
                .compose(new BaseResponseTransformer<RBUserInfoBean>())
                .doOnSubscribe(disposable -> mView.setRequestTag("RBUserInfo", disposable))
                .subscribe(
                        rbUserInfoBean -> {
                            progressBar.hideLoading();
                            // getCode is wrapped in String.valueOf for cleanToken. On a result of
                            // 3 the server message is toasted in addition to blanking the token
                            // and opening login, and the check for "200" still follows.
                            if (ClearTokenUtils.cleanToken(mcontext, String.valueOf(rbUserInfoBean.getCode()),rbUserInfoBean.getMsg()) == 3 ) {
                                ToastUtil.ToastMsg(mcontext, rbUserInfoBean.getMsg());
                                TokenService.saveStringToken("");
                                ARouter.getInstance().build("/user/rblogin").navigation();
                            }
                            if(rbUserInfoBean.getCode().equals("200")){
                                // The user bean is saved before the view is called, so the stored
                                // user is in place when LoginWecatReturn runs.
                                TokenService.saveUser(rbUserInfoBean);//用户信息
                                mView.LoginWecatReturn(rbUserInfoBean);
                            }
                            else {
                                ToastUtil.ToastMsg(mcontext, rbUserInfoBean.getMsg());
                                mView.LoginWecatOnerrowReturn();

                            }
                        },
                        throwable -> {
                            progressBar.hideLoading();
                            // On a thrown error a fixed network-busy message is toasted and the
                            // view gets LoginWecatOnerrowReturn before the "RBUserInfo" request is
                            // cancelled.
                            ToastUtil.ToastMsg(mcontext, "网络繁忙");
                            mView.LoginWecatOnerrowReturn();

                            throwable.printStackTrace();
                            throwable.getMessage();
                            mView.cancelRequest("RBUserInfo");
                        }
                );
    }

}
