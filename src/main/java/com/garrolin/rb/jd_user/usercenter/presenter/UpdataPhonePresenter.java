/*
 * Drives the phone-binding screen: it requests an SMS code and then binds the phone through the
 * user service, showing a loading dialog while each call runs and reporting results to the
 * attached view. Each call builds a JSON body from a map and passes the response through the
 * shared transformer. Each call also registers its subscription with the view under a string tag,
 * so the view can cancel it. A response whose code maps to 3 clears the saved token and opens the
 * login route.
 */
package com.garrolin.rb.jd_user.usercenter.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.jd_core.http.rx.BaseResponseTransformer;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.presenter.BasePresenter;
import com.garrolin.rb.jd_core.ui.loading.ProgressLoading;
import com.garrolin.rb.jd_core.utils.ClearTokenUtils;
import com.garrolin.rb.jd_core.utils.MapToJsonUtil;
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.jd_user.usercenter.iview.UpdataPhoneIView;
import com.garrolin.rb.jd_user.usercenter.service.impl.userImpl;
import com.garrolin.rb.jd_user.usercenter.service.services.UserService;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class UpdataPhonePresenter extends BasePresenter<UpdataPhoneIView> {

    private final Context mcontext;
    private final ProgressLoading progressBar;
    YbTokenService  TokenService;
    UserService userService;
    public UpdataPhonePresenter(Context context) {
        mcontext = context;
        TokenService = new YbTokenService();
        userService = new userImpl();
        progressBar = ProgressLoading.create(mcontext);

    }


    /**
     * The view is signalled with 60 before anything is sent, so it is told even when the request
     * later fails; failures reach the view through wechatGetSmsSendOerrow.
     */
    public void LoginGetPhoneCode(String phone,String smsType) {
        mView.wechatGetSmsSendReturn(60);
        progressBar.showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("smsType", smsType);
        RequestBody body = MapToJsonUtil.MapToJson(map);
        userService.LoginGetPhoneCode(body)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("LoginGetPhoneCode", disposable))
                .subscribe(bean -> {
                    progressBar.hideLoading();
                    // cleanToken turns the server code and message into an int, and only 3 is
                    // acted on here. There is no return, so the "200" check below still runs
                    // afterwards.
                    int code = ClearTokenUtils.cleanToken(mcontext, bean.getCode(), bean.getMsg());
                    if (code == 3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    // Codes are compared as strings: "200" shows the success toast, and any other
                    // code shows the server message and notifies the view.
                    if (bean.getCode().equals("200")) {
                        ToastUtil.ToastMsg(mcontext, "验证码发送成功");
                    } else {
                        ToastUtil.ToastMsg(mcontext, bean.getMsg());
                        mView.wechatGetSmsSendOerrow(bean.getMsg());
                    }
                }, e -> {
                    // Network or transformer errors hide the dialog, send a fixed failure text to
                    // the view and cancel the tagged request.
                    progressBar.hideLoading();
                    e.printStackTrace();
                    String ss = e.getMessage();
                    mView.wechatGetSmsSendOerrow("请求失败");
                    mView.cancelRequest("LoginGetPhoneCode");
                });
    }


    /**
     * Sends the phone under "phone" and the code under "phoneCode". Only a "200" result is handed
     * to BindPhoneReturn; any other result is only shown as a toast.
     */
    public void BindPhone(String phome, String smsCode) {

        progressBar.showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phome);
        map.put("phoneCode", smsCode);
        RequestBody body = MapToJsonUtil.MapToJson(map);

        userService.BindPhone(body)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("BindPhone", disposable))
                .subscribe(bean -> {
                    progressBar.hideLoading();
                    int code = ClearTokenUtils.cleanToken(mcontext, bean.getCode(), bean.getMsg());
                    if (code == 3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    if(bean.getCode().equals("200")){
                        mView.BindPhoneReturn(bean);
                    }else {
                        ToastUtil.ToastMsg(mcontext, bean.getMsg());
                    }
                }, e -> {
                    // Unlike the code request, an error here sends the view no message; it only
                    // hides the dialog and cancels the "BindPhone" tag.
                    progressBar.hideLoading();
                    e.printStackTrace();
                    String ss = e.getMessage();
                    mView.cancelRequest("BindPhone");
                });
    }


}
