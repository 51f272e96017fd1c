/*
 * Drives the account security view through three requests: loading the linked third-party
 * accounts, and binding either an authorization code or an access token. Each method shows a
 * loading dialog, sends its request through UserService with BaseResponseTransformer, registers
 * the subscription on the view under a tag, and hides the dialog first on both success and error.
 * A success response first goes through ClearTokenUtils.cleanToken, where a result of 3 empties
 * the stored token and routes to /user/rblogin; then code "200" decides whether the view's result
 * callback runs. Since every callback dereferences mView, a view must be attached before any
 * request finishes.
 */
package com.garrolin.rb.jd_user.usercenter.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import com.garrolin.rb.jd_core.http.rx.BaseResponseTransformer;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.presenter.BasePresenter;
import com.garrolin.rb.jd_core.ui.loading.ProgressLoading;
import com.garrolin.rb.jd_core.utils.ClearTokenUtils;
import com.garrolin.rb.jd_core.utils.MapToJsonUtil;
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.jd_user.usercenter.iview.AccountSecurityIView;
import com.garrolin.rb.jd_user.usercenter.service.bean.UserOtherAccountBean;
import com.garrolin.rb.jd_user.usercenter.service.impl.userImpl;
import com.garrolin.rb.jd_user.usercenter.service.services.UserService;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class AccountSecurityPresenter extends BasePresenter<AccountSecurityIView> {
    private final ProgressLoading progressBar;
    /**
     * Created as userImpl in the constructor; all three request methods call through it.
     */
    UserService userService;
    /**
     * Used here only to overwrite the stored token with an empty string when cleanToken returns 3.
     */
    YbTokenService TokenService;
    private final Context mcontext;

    public AccountSecurityPresenter(Context context) {
        this.mcontext = context;
        TokenService = new YbTokenService();
        userService = new userImpl();
        progressBar = ProgressLoading.create(context);
    }

    /**
     * 用户查询已绑定账号
     */
    public void UserOtherAccount() {
        // Shown before subscribing; both the success and error handlers hide it again as their
        // first step.
        progressBar.showLoading();
        userService.UserOtherAccount()
                .compose(new BaseResponseTransformer<UserOtherAccountBean>())
                .doOnSubscribe(disposable -> {
                    // Stores the disposable under "UserOtherAccount" so the error handler's
                    // cancelRequest with the same tag finds it; the two strings must stay equal.
                    mView.setRequestTag("UserOtherAccount", disposable);
                })
                .subscribe(bean -> {
                    progressBar.hideLoading();
                    //token失效时清除token并跳转登录页
                    if (ClearTokenUtils.cleanToken(mcontext, String.valueOf(bean.getCode()), bean.getMsg()) == 3) {
                        // This branch toasts the server message, clears the token and opens the
                        // login route, but does not return, so the code check below still runs on
                        // the same bean.
                        ToastUtil.ToastMsg(mcontext, bean.getMsg());
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin")
                                .navigation();
                    }

                    // Only the exact string "200" counts as success; any other code, such as
                    // "500", signals UserOtherAccountOnerrowReturn and toasts bean.getMsg().
                    if (bean.getCode().equals("200")) {
                        mView.UserOtherAccountReturn(bean);
                    } else {
                        mView.UserOtherAccountOnerrowReturn();
                        ToastUtil.ToastMsg(mcontext, bean.getMsg());
                    }
                }, e -> {
                    // Transport or transformer failures land here: a fixed busy-network toast, the
                    // Onerrow callback, then cancellation of the tagged request.
                    progressBar.hideLoading();
                    ToastUtil.ToastMsg(mcontext, "网络繁忙");
                    e.printStackTrace();
                    e.getMessage();
                    mView.UserOtherAccountOnerrowReturn();
                    mView.cancelRequest("UserOtherAccount");
                });
    }

    /**
     * 微信绑定
     */
    public void bindWechat(String code) {
        progressBar.showLoading();
        // The body is a JSON object with the single key "code" holding the argument, built by
        // MapToJsonUtil.
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        RequestBody body = MapToJsonUtil.MapToJson(map);
        userService.bindWechat(body)
                .compose(new BaseResponseTransformer<RbSuccessBean>())
                .doOnSubscribe(disposable -> {
                    // This method registers under "BindPhone", and its error handler cancels that
                    // same tag.
                    mView.setRequestTag("BindPhone", disposable);
                })
                .subscribe(bean -> {
                    progressBar.hideLoading();
                    //token失效时清除token并跳转登录页
                    if (ClearTokenUtils.cleanToken(mcontext, bean.getCode(), bean.getMsg()) == 3) {
                        // Unlike UserOtherAccount, this branch shows no toast before clearing the
                        // token; the server message can still appear from the else branch below.
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin")
                                .navigation();
                    }

                    // Success hands the RbSuccessBean to BindWecatReturn; any other code only
                    // toasts the message and makes no view callback.
                    if (bean.getCode().equals("200")) {
                        mView.BindWecatReturn(bean);
                    } else {
                        ToastUtil.ToastMsg(mcontext, bean.getMsg());
                    }
                }, e -> {
                    // On error the dialog is hidden and the tag cancelled, with no toast and no
                    // view callback on this path.
                    progressBar.hideLoading();
                    e.printStackTrace();
                    e.getMessage();
                    mView.cancelRequest("BindPhone");
                });
    }

    /**
     * qq绑定
     */
    public void bindQq(String accessToken) {
        progressBar.showLoading();
        Map<String, Object> map = new HashMap<>();
        // Same body shape as bindWechat, but with the key "accessToken".
        map.put("accessToken", accessToken);
        RequestBody body = MapToJsonUtil.MapToJson(map);
        userService.bindQq(body)
                .compose(new BaseResponseTransformer<RbSuccessBean>())
                .doOnSubscribe(disposable -> {
                    // Registered as "bindQq", the tag the error handler cancels.
                    mView.setRequestTag("bindQq", disposable);
                })
                .subscribe(bean -> {
                    progressBar.hideLoading();
                    //token失效时清除token并跳转登录页
                    if (ClearTokenUtils.cleanToken(mcontext, bean.getCode(), bean.getMsg()) == 3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin")
                                .navigation();
                    }

                    if (bean.getCode().equals("200")) {
                        // QQ binding reports success through the same BindWecatReturn callback as
                        // bindWechat, so the view cannot tell the two apart by callback alone.
                        mView.BindWecatReturn(bean);
                    } else {
                        ToastUtil.ToastMsg(mcontext, bean.getMsg());
                    }
                }, e -> {
                    // Same error handling as bindWechat: hide the dialog and cancel the "bindQq"
                    // tag, with no toast or view callback.
                    progressBar.hideLoading();
                    e.printStackTrace();
                    e.getMessage();
                    mView.cancelRequest("bindQq");
                });
    }
}
