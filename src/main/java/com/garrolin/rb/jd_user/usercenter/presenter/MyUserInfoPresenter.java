/*
 * Loads the two data sets a user-profile screen shows: the user's info and the account tied to the
 * user. RBUserInfo and GetAccountByUser follow the same steps. Each shows the shared loading
 * dialog, calls UserService, registers the subscription with the view under the method's name, and
 * hides the dialog in both callbacks. Each reply goes first through ClearTokenUtils. A code of
 * "200" then picks the success callback, and any other code picks the matching error callback plus
 * a toast.
 */
package com.garrolin.rb.jd_user.usercenter.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.jd_core.http.rx.BaseResponseTransformer;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.presenter.BasePresenter;
import com.garrolin.rb.jd_core.ui.loading.ProgressLoading;
import com.garrolin.rb.jd_core.utils.ClearTokenUtils;
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.jd_user.usercenter.iview.MyUserInfoIView;
import com.garrolin.rb.jd_user.usercenter.service.impl.userImpl;
import com.garrolin.rb.jd_user.usercenter.service.services.UserService;

public class MyUserInfoPresenter extends BasePresenter<MyUserInfoIView> {
    /**
     * One dialog serves both requests. If both run at once, whichever finishes first calls
     * hideLoading while the other is still pending.
     */
    private final ProgressLoading progressBar;

    private final Context mcontext;
    UserService userService;
    YbTokenService TokenService;

    public MyUserInfoPresenter(Context context) {
        this.mcontext = context;
        userService = new userImpl();
        this.TokenService = new YbTokenService();
        progressBar = ProgressLoading.create(mcontext);
    }

    public void RBUserInfo() {
        progressBar.showLoading();
        userService.RBUserInfo()
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("RBUserInfo", disposable))
                .subscribe(bean -> {
                    progressBar.hideLoading();
                    int loginstate;
                    loginstate = ClearTokenUtils.cleanToken(mcontext,String.valueOf(bean.getCode()),bean.getMsg());
                    // A result of 3 blanks the token with an empty string and opens
                    // "/user/rblogin". Control then falls through to the code check, so the view
                    // still gets one of its two callbacks for that reply.
                    if (loginstate == 3){
                        ToastUtil.ToastMsg(mcontext,bean.getMsg());
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if (bean.getCode().equals("200")){
                        mView.userInfoReturn(bean);
                    }else {
                        ToastUtil.ToastMsg(mcontext,bean.getMsg());
                        mView.userInfoOnerrowReturn();
                    }
                }, error -> {
                    progressBar.hideLoading();
                    ToastUtil.ToastMsg(mcontext,"网络繁忙");
                    mView.userInfoOnerrowReturn();
                    error.printStackTrace();
                    error.getMessage();
                    mView.cancelRequest("RBUserInfo");
                });

    }

    /**
     * Same flow as RBUserInfo but with its own tag, so either request can be cancelled without
     * touching the other.
     */
    public void GetAccountByUser() {
        progressBar.showLoading();
        userService.GetAccountByUser()
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("GetAccountByUser", disposable))
                .subscribe(bean -> {
                    progressBar.hideLoading();
                    int loginstate;
                    loginstate = ClearTokenUtils.cleanToken(mcontext,String.valueOf(bean.getCode()),bean.getMsg());
                    if (loginstate == 3){
                        ToastUtil.ToastMsg(mcontext,bean.getMsg());
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if (bean.getCode().equals("200")){
                        mView.GetAccountByUserReturn(bean);
                    }else {
                        mView.GetAccountByUserOnerrowReturn();
                        ToastUtil.ToastMsg(mcontext,bean.getMsg());
                    }
                }, error -> {
                    progressBar.hideLoading();
                    // Transport errors show a fixed network-busy text, not a server message, then
                    // cancel by the same tag given in doOnSubscribe.
                    ToastUtil.ToastMsg(mcontext,"网络繁忙");
                    error.printStackTrace();
                    error.getMessage();
                    mView.GetAccountByUserOnerrowReturn();
                    mView.cancelRequest("GetAccountByUser");
                });

    }



}
