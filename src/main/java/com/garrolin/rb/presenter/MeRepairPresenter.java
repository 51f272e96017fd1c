/*
 * Fetches the signed-in user's profile and asset account for a "me" screen and passes the results
 * to the attached MeRepairIView. Both methods follow one pattern. They show the shared loader,
 * subscribe through BaseResponseTransformer and register the subscription with the view under a
 * string key. On a response they hide the loader, reset the session if ClearTokenUtils reports 3,
 * and branch on code "200". Transport errors show a fixed toast, fire the view's error callback
 * and cancel the request by the same key.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.iview.MeRepairIView;
import com.garrolin.rb.jd_core.http.rx.BaseResponseTransformer;
import com.garrolin.rb.jd_core.http.token.RBUserInfoBean;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.presenter.BasePresenter;
import com.garrolin.rb.jd_core.ui.loading.ProgressLoading;
import com.garrolin.rb.jd_core.utils.ClearTokenUtils;
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.jd_user.usercenter.service.bean.GetAccountByUserBean;
import com.garrolin.rb.jd_user.usercenter.service.impl.userImpl;
import com.garrolin.rb.jd_user.usercenter.service.services.UserService;

public class MeRepairPresenter extends BasePresenter<MeRepairIView> {

    private final Context mcontext;

    private final YbTokenService TokenService;
    private final ProgressLoading progressBar;
    /**
     * Created as userImpl in the constructor; both requests go through it.
     */
    UserService userService;

    public MeRepairPresenter(Context context) {
        mcontext = context;
        userService = new userImpl();
        TokenService = new YbTokenService();
        progressBar = ProgressLoading.create(context);
    }



    /***
     * 获取用户信息
     */
    public void RBUserInfo() {
        progressBar.showLoading();
        // The key "RBUserInfo" given to setRequestTag here is the one cancelRequest uses in the
        // error path, so the two must stay equal.
        userService.RBUserInfo()
                .compose(new BaseResponseTransformer<RBUserInfoBean>())
                .doOnSubscribe(disposable -> {
                    ((MeRepairIView) mView).setRequestTag("RBUserInfo", disposable);
                }).subscribe(register -> {
            progressBar.hideLoading();
            // A result of 3 clears the stored token and opens the login route, but execution
            // continues, so the "200" check below still runs and the view still receives either
            // its success or its error callback.
            if (ClearTokenUtils.cleanToken(mcontext, String.valueOf(register.getCode()), register.getMsg())==3){
                ToastUtil.ToastMsg(mcontext, register.getMsg());
                TokenService.saveStringToken("");
                ARouter.getInstance().build("/user/rblogin").navigation();
            }


            // Only the exact string "200" counts as success; any other code shows the server
            // message and calls userInfoOnerrowReturn.
            if (register.getCode().equals("200")){
                ((MeRepairIView) mView).userInfoReturn(register);
            }else{
                ToastUtil.ToastMsg(mcontext, register.getMsg());
                ((MeRepairIView) mView).userInfoOnerrowReturn();
            }

        }, throwable -> {
            // The loader is hidden first in both callbacks, so it closes whichever way the request
            // ends.
            progressBar.hideLoading();
            ToastUtil.ToastMsg(mcontext, "网络繁忙");
            ((MeRepairIView) mView).userInfoOnerrowReturn();
            throwable.printStackTrace();
            throwable.getMessage();
            ((MeRepairIView) mView).cancelRequest("RBUserInfo");
        });
    }


    /***
     * 获取我的资产信息
     */
    public void GetAccountByUser() {
        // Same flow as RBUserInfo under the key "GetAccountByUser", except that on a non-200 code
        // the view's error callback runs before the toast.
        progressBar.showLoading();
        userService.GetAccountByUser()
                .compose(new BaseResponseTransformer<GetAccountByUserBean>())
                .doOnSubscribe(disposable -> {
                    ((MeRepairIView) mView).setRequestTag("GetAccountByUser", disposable);
                }).subscribe(register -> {
            progressBar.hideLoading();
            if (ClearTokenUtils.cleanToken(mcontext, String.valueOf(register.getCode()), register.getMsg())==3){
                ToastUtil.ToastMsg(mcontext, register.getMsg());
                TokenService.saveStringToken("");
                ARouter.getInstance().build("/user/rblogin").navigation();
            }


            if (register.getCode().equals("200")){
                ((MeRepairIView) mView).GetAccountByUserReturn(register);
            }else{
                ((MeRepairIView) mView).GetAccountByUserOnerrowReturn();
                ToastUtil.ToastMsg(mcontext, register.getMsg());
            }

        }, throwable -> {
            progressBar.hideLoading();
            ToastUtil.ToastMsg(mcontext, "网络繁忙");
            throwable.printStackTrace();
            throwable.getMessage();
            ((MeRepairIView) mView).GetAccountByUserOnerrowReturn();
            ((MeRepairIView) mView).cancelRequest("GetAccountByUser");
        });

    }





}
