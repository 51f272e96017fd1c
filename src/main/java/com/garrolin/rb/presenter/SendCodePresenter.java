/*
 * Drives phone-number login for a SendCodeLoginIView in two parts: requesting an SMS code, and a
 * login that chains into a user-info fetch. Request bodies are built from a map that MapToJsonUtil
 * turns into JSON. Each reply goes through BaseResponseTransformer, a cleanToken check where 3
 * clears the token and opens the login route, and a "200" test. LoginPhone stores the returned
 * token and only then starts RBUserInfo, which saves the user and reports success to the view;
 * both steps report failure through the same view callback.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.iview.SendCodeLoginIView;
import com.garrolin.rb.jd_core.http.rx.BaseResponseTransformer;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.presenter.BasePresenter;
import com.garrolin.rb.jd_core.ui.loading.ProgressLoading;
import com.garrolin.rb.jd_core.utils.ClearTokenUtils;
import com.garrolin.rb.jd_core.utils.MapToJsonUtil;
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.jd_user.usercenter.service.impl.userImpl;
import com.garrolin.rb.jd_user.usercenter.service.services.UserService;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 登录验证码发送、手机登录网络请求
 */
public class SendCodePresenter extends BasePresenter<SendCodeLoginIView> {

    private final Context mcontext;
    private final ProgressLoading progressBar;
    /**
     * 登录解耦
     */
    UserService userService;
    /**
     * token解耦
     */
    YbTokenService TokenService;

    public SendCodePresenter(Context context) {
        this.mcontext = context;
        progressBar = ProgressLoading.create(mcontext);
        userService = new userImpl();
        TokenService = new YbTokenService();
    }

    //验证码发送
    public void LoginGetPhoneCode(String phone, String smsType) {
        // The view is given the value 60 before the loading indicator appears and before any
        // request is made, so this callback runs even when sending later fails; that failure is
        // reported separately through wechatGetSmsSendOerrow.
        mView.wechatGetSmsSendReturn(60);
        progressBar.showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("smsType", smsType);
        RequestBody body = MapToJsonUtil.MapToJson(params);
        userService.LoginGetPhoneCode(body)
                .compose(new BaseResponseTransformer<>())
                //登记请求标签
                .doOnSubscribe(disposable -> mView.setRequestTag("LoginGetPhoneCode", disposable))
                //Rx请求
                .subscribe(data -> {
                    // Here the loading indicator is hidden before the token check, so it is
                    // already gone when the login route opens.
                    progressBar.hideLoading();
                    if (ClearTokenUtils.cleanToken(mcontext, data.getCode(), data.getMsg()) ==  3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    // On success the view gets no callback, only a toast; the earlier call with 60
                    // is its only success signal.
                    if (data.getCode().equals("200")) {
                        ToastUtil.ToastMsg(mcontext, "验证码发送成功");
                    } else {
                        ToastUtil.ToastMsg(mcontext, data.getMsg());
                        mView.wechatGetSmsSendOerrow(data.getMsg());
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    String msg = throwable.getMessage();
                    mView.wechatGetSmsSendOerrow("请求失败");
                    mView.cancelRequest("LoginGetPhoneCode");
                });

    }

    /**
     * 手机登录第一步
     */
    public void LoginPhone(String phone, String phoneCode) {
        progressBar.showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("phoneCode", phoneCode);
        RequestBody body = MapToJsonUtil.MapToJson(params);
        userService.LoginPhone(body)
                .compose(new BaseResponseTransformer<>())
                //登记请求标签
                .doOnSubscribe(disposable -> mView.setRequestTag("LoginPhone", disposable))
                //Rx请求
                .subscribe(data -> {
                    progressBar.hideLoading();
                    if (ClearTokenUtils.cleanToken(mcontext, data.getCode(), data.getMsg()) ==  3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if (data.getCode().equals("200")) {
                        // The token is read from the reply's user info and saved before RBUserInfo
                        // is called, so the second request starts only after the save.
                        TokenService.saveStringToken(data.getData().getUserInfo().getToken());
                        RBUserInfo();
                    } else {
                        ToastUtil.ToastMsg(mcontext, data.getMsg());
                        mView.LoginPhoneOnerrowReturn();
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    String msg = throwable.getMessage();
                    mView.LoginPhoneOnerrowReturn();
                    mView.cancelRequest("LoginPhone");
                });
    }
    /**
     * 保存用户信息一次手机登录请求第二步
     */
    public void RBUserInfo() {
        // Called from LoginPhone after a "200" reply, and public, so it can also run alone; the
        // indicator shown here is hidden in every branch below.
        progressBar.showLoading();
        userService.RBUserInfo()
                .compose(new BaseResponseTransformer<>())
                //登记请求标签
                .doOnSubscribe(disposable -> mView.setRequestTag("RBUserInfo", disposable))
                //Rx请求
                .subscribe(data -> {
                    progressBar.hideLoading();
                    // The code is wrapped in String.valueOf before cleanToken, and here the
                    // token-expiry branch also toasts the server message before clearing the
                    // token.
                    if (ClearTokenUtils.cleanToken(mcontext, String.valueOf(data.getCode()), data.getMsg()) ==  3) {
                        ToastUtil.ToastMsg(mcontext, data.getMsg());
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if (data.getCode().equals("200")) {
                        // The whole reply is handed to saveUser before the view is told that login
                        // succeeded, so the stored user is in place when LoginPhoneReturn runs.
                        TokenService.saveUser(data);
                        mView.LoginPhoneReturn(data);
                    } else {
                        ToastUtil.ToastMsg(mcontext, data.getMsg());
                        mView.LoginPhoneOnerrowReturn();
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    // A thrown error here shows a fixed toast and uses the same failure callback
                    // as LoginPhone, so the view cannot tell which step failed.
                    ToastUtil.ToastMsg(mcontext, "网络繁忙");
                    mView.LoginPhoneOnerrowReturn();
                    throwable.printStackTrace();
                    String msg = throwable.getMessage();
                    mView.cancelRequest("RBUserInfo");
                });
    }
}
