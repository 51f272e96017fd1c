/*
 * Drives one-key, WeChat and QQ login by trading a credential for a session. LoginVerify,
 * LoginWecat and LoginQq each post a one-field JSON body. On a "200" reply they store the returned
 * token and then call RBUserInfo. RBUserInfo persists its own "200" reply with saveUser and hands
 * it to the view through LoginWecatReturn, while other replies and errors end in
 * LoginWecatOnerrowReturn. setActivity must run before any request, because it is the only place
 * progressBar is created.
 */
package com.garrolin.rb.jd_user.usercenter.presenter;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.jd_core.http.rx.BaseResponseTransformer;
import com.garrolin.rb.jd_core.http.token.RBUserInfoBean;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.presenter.BasePresenter;
import com.garrolin.rb.jd_core.ui.loading.ProgressLoading;
import com.garrolin.rb.jd_core.utils.ClearTokenUtils;
import com.garrolin.rb.jd_core.utils.MapToJsonUtil;
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.jd_user.usercenter.iview.OneKeyLoginIView;
import com.garrolin.rb.jd_user.usercenter.service.impl.userImpl;
import com.garrolin.rb.jd_user.usercenter.service.services.UserService;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class OneKeyLoginPresenter extends BasePresenter<OneKeyLoginIView>  {
    /**
     * Context used for toasts and passed to ClearTokenUtils.cleanToken in every response handler.
     */
    private final Context mcontext;
    UserService userService;
    YbTokenService TokenService ;
    /**
     * Stays null until setActivity is called; the request methods call showLoading on it without a
     * check, so calling them first throws NullPointerException.
     */
    private ProgressLoading progressBar ;

    /**
     * Creates the loading dialog from the activity only on the first call; later calls replace the
     * stored activity but keep that first dialog.
     */
    public void setActivity (Activity activity){
        this.activity = activity ;
        if(progressBar == null){
            progressBar =  ProgressLoading.create(activity);
        }
    }
   private Activity activity ;

    /**
     * Builds the service and token store with new, so each presenter instance has its own userImpl
     * and YbTokenService.
     */
    public OneKeyLoginPresenter(Context context){
        this.mcontext = context;
        userService = new userImpl();
        TokenService = new YbTokenService();
    }


    /*一键登录后端校验*/
    public void LoginVerify(String Token){
        // The loader shown here is hidden at the top of both callbacks, and RBUserInfo shows it
        // again when the login succeeds, so it appears twice in a row.
        progressBar.showLoading();
        // The one-key token goes under the key "token"; MapToJson turns the map into the JSON
        // request body.
        Map<String, Object> map = new HashMap<>();
        map.put("token", Token);
        RequestBody Params = MapToJsonUtil.MapToJson(map);
        userService.LoginVerify(Params)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> ((OneKeyLoginIView)mView).setRequestTag("LoginVerify",disposable))
                .subscribe(bean -> {
                    progressBar.hideLoading();
                    // When cleanToken returns 3 the stored token is blanked and the app routes to
                    // /user/rblogin; control then still reaches the 200 check below on the same
                    // reply.
                    int code =  ClearTokenUtils.cleanToken(mcontext,bean.getCode(),bean.getMsg());
                    if(code ==3){
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if(bean.getCode().equals("200")){
                        // The new token is saved before RBUserInfo is issued; a 200 reply must
                        // carry non-null data and userInfo, or getToken throws inside the
                        // callback.
                        TokenService.saveStringToken(bean.getData().getUserInfo().getToken());
                        RBUserInfo();
                    }else {
                        ToastUtil.ToastMsg(mcontext,bean.getMsg());
                        ((OneKeyLoginIView) mView).LoginWecatOnerrowReturn();
                    }
                }, e -> {
                    // Transport or parse failures land here: no toast is shown, the view gets the
                    // error callback, and the request tagged "LoginVerify" is cancelled.
                    progressBar.hideLoading();
                    e.printStackTrace();
                    e.getMessage();
                    ((OneKeyLoginIView) mView).LoginWecatOnerrowReturn();
                    ((OneKeyLoginIView) mView).cancelRequest("LoginVerify");
                });
    }

    /*微信后端校验*/
    public void LoginWecat(String Code){
        // Follows the same flow as LoginVerify, but sends the WeChat authorization code under the
        // key "code".
        progressBar.showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("code", Code);
        RequestBody Params = MapToJsonUtil.MapToJson(map);
        // Tagged "LoginPhone", the same tag LoginQq uses, so cancelRequest("LoginPhone") addresses
        // whichever of the two registered under it.
        userService.LoginWechat(Params)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> ((OneKeyLoginIView)mView).setRequestTag("LoginPhone",disposable))
                .subscribe(bean -> {
                    progressBar.hideLoading();
                    int code =  ClearTokenUtils.cleanToken(mcontext,bean.getCode(),bean.getMsg());
                    if(code ==3){
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if(bean.getCode().equals("200")){
                        TokenService.saveStringToken(bean.getData().getUserInfo().getToken());
                        RBUserInfo();
                    }else {
                        ToastUtil.ToastMsg(mcontext,bean.getMsg());
                        ((OneKeyLoginIView) mView). LoginWecatOnerrowReturn();
                    }
                }, e -> {
                    progressBar.hideLoading();
                    e.printStackTrace();
                    e.getMessage();
                    ((OneKeyLoginIView) mView). LoginWecatOnerrowReturn();
                    ((OneKeyLoginIView) mView).cancelRequest("LoginPhone");
                });
    }
    /*qq后端校验*/
    public void LoginQq(String Token){
        // Handled like LoginWecat, including the shared "LoginPhone" tag, except that the QQ token
        // is sent under "accessToken".
        progressBar.showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("accessToken", Token);
        RequestBody Params = MapToJsonUtil.MapToJson(map);
        userService.LoginQq(Params)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> ((OneKeyLoginIView)mView).setRequestTag("LoginPhone",disposable))
                .subscribe(bean -> {
                    progressBar.hideLoading();
                    int code =  ClearTokenUtils.cleanToken(mcontext,bean.getCode(),bean.getMsg());
                    if(code ==3){
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if(bean.getCode().equals("200")){
                        TokenService.saveStringToken(bean.getData().getUserInfo().getToken());
                        RBUserInfo();
                    }else {
                        ToastUtil.ToastMsg(mcontext,bean.getMsg());
                        ((OneKeyLoginIView) mView). LoginWecatOnerrowReturn();
                    }
                }, e -> {
                    progressBar.hideLoading();
                    e.printStackTrace();
                    e.getMessage();
                    ((OneKeyLoginIView) mView). LoginWecatOnerrowReturn();
                    ((OneKeyLoginIView) mView).cancelRequest("LoginPhone");
                });
    }

    /*获取用户信息*/
    public void RBUserInfo(){
        // Last step of each successful login here, run after the new token is saved; it decides
        // between LoginWecatReturn and LoginWecatOnerrowReturn.
        progressBar.showLoading();
        userService.RBUserInfo()
                .compose(new BaseResponseTransformer<RBUserInfoBean>())
                .doOnSubscribe(disposable -> ((OneKeyLoginIView)mView).setRequestTag("RBUserInfo",disposable))
                .subscribe(bean -> {
                    progressBar.hideLoading();
                    int code =  ClearTokenUtils.cleanToken(mcontext,String.valueOf(bean.getCode()),bean.getMsg());
                    if(code ==3){
                        // Unlike the login handlers, a cleanToken result of 3 here also toasts the
                        // server message before clearing the token and navigating.
                        ToastUtil.ToastMsg(mcontext,bean.getMsg());
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if(bean.getCode().equals("200")){
                        //保存用户信息持久化
                        TokenService.saveUser(bean);
                        ((OneKeyLoginIView) mView).LoginWecatReturn(bean);
                    }else {
                        ToastUtil.ToastMsg(mcontext,bean.getMsg());
                        ((OneKeyLoginIView) mView). LoginWecatOnerrowReturn();
                    }
                }, e -> {
                    // Unlike the login handlers, a failure here shows a fixed toast text before
                    // notifying the view and cancelling "RBUserInfo".
                    progressBar.hideLoading();
                    ToastUtil.ToastMsg(mcontext,"网络繁忙");
                    ((OneKeyLoginIView) mView). LoginWecatOnerrowReturn();
                    e.printStackTrace();
                    e.getMessage();
                    ((OneKeyLoginIView) mView).cancelRequest("RBUserInfo");
                });
    }



}
