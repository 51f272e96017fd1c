/*
 * Backs the phone login screen. LoginGetPhoneCode requests an SMS code and reports to the view
 * directly. LoginWecat, LoginQq and LoginVerify post a one-field JSON credential and, on "200",
 * store the returned token and chain into RBUserInfo, which saves the user and calls
 * LoginWecatReturn. Every reply first passes through ClearTokenUtils.cleanToken; a result of 3
 * blanks the token and routes to /user/rblogin before the 200 check runs. Each request registers
 * its disposable with the view by tag, and error branches cancel that tag.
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
import com.garrolin.rb.jd_user.usercenter.iview.PhoneLoginIView;
import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import com.garrolin.rb.jd_user.usercenter.service.bean.LoginPhoneBean;
import com.garrolin.rb.jd_user.usercenter.service.impl.userImpl;
import com.garrolin.rb.jd_user.usercenter.service.services.UserService;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class PhoneLoginPresenter extends BasePresenter<PhoneLoginIView>  {
    private final Context mcontext;
    /**
     * Created in the constructor from the context, so, unlike in the one-key presenter, the
     * request methods work without setActivity.
     */
    private ProgressLoading progressBar ;
    UserService userService;
    YbTokenService TokenService ;
    /**
     * The constructor already assigns progressBar, so the activity is used only if that assignment
     * left the field null; the activity itself is not kept.
     */
    public void setActivity (Activity activity){
        if(progressBar == null){
            progressBar = ProgressLoading.create(activity);
        }
    }

    /**
     * Each instance creates its own userImpl and YbTokenService and builds its loading dialog up
     * front.
     */
    public PhoneLoginPresenter(Context context){
        this.mcontext = context;
        progressBar =  ProgressLoading.create(mcontext);
        userService = new userImpl();
        TokenService = new YbTokenService();
    }

    /*手机获取验证码*/
    public void LoginGetPhoneCode(String phone,String  smsType){
        // Hidden again at the top of both callbacks, so the dialog covers only the network round
        // trip.
        progressBar.showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        // phone and smsType are sent unchanged as strings; the caller chooses smsType.
        map.put("smsType", smsType);
        RequestBody Params = MapToJsonUtil.MapToJson(map);
        userService.LoginGetPhoneCode(Params)
                .compose(new BaseResponseTransformer<RbSuccessBean>())
                .doOnSubscribe(disposable -> ((PhoneLoginIView)mView).setRequestTag("LoginGetPhoneCode",disposable))
                .subscribe(bean -> {
                    progressBar.hideLoading();
                    // A cleanToken result of 3 clears the token and navigates to /user/rblogin,
                    // after which the 200 check still runs on the same reply.
                    int code=   ClearTokenUtils.cleanToken(mcontext,bean.getCode(),bean.getMsg());
                    if(code ==3){
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if(bean.getCode().equals("200")){
                        // On 200 a fixed toast text is shown instead of the server message, and
                        // then the bean is handed to the view.
                        ToastUtil.ToastMsg(mcontext,"移出成功");
                        ((PhoneLoginIView) mView).LoginGetPhoneCodeReturn(bean);
                    }else {
                        ToastUtil.ToastMsg(mcontext,bean.getMsg());
                        ((PhoneLoginIView) mView). LoginGetPhoneCodeOnerrowReturn();
                    }
                }, e -> {
                    // Network or parse errors show no toast; the view's error callback runs before
                    // the "LoginGetPhoneCode" request is cancelled.
                    progressBar.hideLoading();
                    e.printStackTrace();
                    e.getMessage();
                    ((PhoneLoginIView) mView). LoginGetPhoneCodeOnerrowReturn();
                    ((PhoneLoginIView) mView).cancelRequest("LoginGetPhoneCode");
                });
    }

    /*微信后端校验*/
    public void LoginWecat(String Code){
        // Posts the WeChat authorization code under "code"; on 200 the returned token is saved
        // first and RBUserInfo then fetches the profile, showing the loader a second time.
        progressBar.showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("code", Code);
        RequestBody Params = MapToJsonUtil.MapToJson(map);
        // Registered under "LoginPhone", the tag LoginQq also uses, so an error in either cancels
        // by that shared tag.
        userService.LoginWechat(Params)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> ((PhoneLoginIView)mView).setRequestTag("LoginPhone",disposable))
                .subscribe(bean -> {
                    progressBar.hideLoading();
                    int code =  ClearTokenUtils.cleanToken(mcontext,bean.getCode(),bean.getMsg());
                    if(code ==3){
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if(bean.getCode().equals("200")){
                        // A 200 reply must carry non-null data and userInfo, otherwise getToken
                        // throws inside the callback before RBUserInfo is reached.
                        TokenService.saveStringToken(bean.getData().getUserInfo().getToken());
                        RBUserInfo();
                    }else {
                        ToastUtil.ToastMsg(mcontext,bean.getMsg());
                        ((PhoneLoginIView) mView). LoginWecatOnerrowReturn();
                    }
                }, e -> {
                    progressBar.hideLoading();
                    e.printStackTrace();
                    e.getMessage();
                    ((PhoneLoginIView) mView). LoginWecatOnerrowReturn();
                    ((PhoneLoginIView) mView).cancelRequest("LoginPhone");
                });
    }
    /*qq后端校验*/
    public void LoginQq(String Token){
        progressBar.showLoading();
        Map<String, Object> map = new HashMap<>();
        // QQ login sends the access token under "accessToken"; the reply is handled the same way
        // as in LoginWecat.
        map.put("accessToken", Token);
        RequestBody Params = MapToJsonUtil.MapToJson(map);
        userService.LoginQq(Params)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> ((PhoneLoginIView)mView).setRequestTag("LoginPhone",disposable))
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
                        ((PhoneLoginIView) mView). LoginWecatOnerrowReturn();
                    }
                }, e -> {
                    progressBar.hideLoading();
                    e.printStackTrace();
                    e.getMessage();
                    ((PhoneLoginIView) mView). LoginWecatOnerrowReturn();
                    ((PhoneLoginIView) mView).cancelRequest("LoginPhone");
                });
    }

    /*获取用户信息*/
    public void RBUserInfo(){
        // Final step of each successful login in this presenter; its outcome decides between
        // LoginWecatReturn and LoginWecatOnerrowReturn.
        progressBar.showLoading();
        userService.RBUserInfo()
                .compose(new BaseResponseTransformer<RBUserInfoBean>())
                .doOnSubscribe(disposable -> ((PhoneLoginIView)mView).setRequestTag("RBUserInfo",disposable))
                .subscribe(bean -> {
                    progressBar.hideLoading();
                    int code =  ClearTokenUtils.cleanToken(mcontext,String.valueOf(bean.getCode()),bean.getMsg());
                    if(code ==3){
                        // Only this handler toasts the server message on a cleanToken result of 3,
                        // before clearing the token and navigating.
                        ToastUtil.ToastMsg(mcontext,bean.getMsg());
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    // On 200 the whole bean is persisted through saveUser before the view is told
                    // the login succeeded.
                    if(bean.getCode().equals("200")){
                        //保存用户信息持久化
                        TokenService.saveUser(bean);
                        ((PhoneLoginIView) mView).LoginWecatReturn(bean);
                    }else {
                        ToastUtil.ToastMsg(mcontext,bean.getMsg());
                        ((PhoneLoginIView) mView). LoginWecatOnerrowReturn();
                    }
                }, e -> {
                    // Failures show a fixed toast text, notify the view and cancel the
                    // "RBUserInfo" tag.
                    progressBar.hideLoading();
                    ToastUtil.ToastMsg(mcontext,"网络繁忙");
                    ((PhoneLoginIView) mView). LoginWecatOnerrowReturn();
                    e.printStackTrace();
                    e.getMessage();
                    ((PhoneLoginIView) mView).cancelRequest("RBUserInfo");
                });
    }

    /*一键登录后端校验*/
    public void LoginVerify(String Token){
        // For one-key login, the verification token goes under "token"; on 200 the returned
        // session token is saved before RBUserInfo runs.
        progressBar.showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("token", Token);
        RequestBody Params = MapToJsonUtil.MapToJson(map);
        userService.LoginVerify(Params)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> ((PhoneLoginIView)mView).setRequestTag("LoginVerify",disposable))
                .subscribe(bean -> {
                    progressBar.hideLoading();
                    int code = ClearTokenUtils.cleanToken(mcontext,bean.getCode(),bean.getMsg());
                    if(code ==3){
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if(bean.getCode().equals("200")){
                        TokenService.saveStringToken(bean.getData().getUserInfo().getToken());
                        RBUserInfo();
                    }else {
                        ToastUtil.ToastMsg(mcontext,bean.getMsg());
                        ((PhoneLoginIView) mView). LoginWecatOnerrowReturn();
                    }
                }, e -> {
                    // Errors here show no toast; the view is notified and the "LoginVerify"
                    // request is cancelled.
                    progressBar.hideLoading();
                    e.printStackTrace();
                    e.getMessage();
                    ((PhoneLoginIView) mView). LoginWecatOnerrowReturn();
                    ((PhoneLoginIView) mView).cancelRequest("LoginVerify");
                });
    }
}
