/*
 * Sends the settings screen's logout request and calls the view's LoginLogoutReturn once the call
 * finishes, on success and on error alike.
 */
package com.garrolin.rb.jd_user.usercenter.presenter;

import android.content.Context;

import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import com.garrolin.rb.jd_core.http.rx.BaseResponseTransformer;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.presenter.BasePresenter;
import com.garrolin.rb.jd_core.ui.loading.ProgressLoading;
import com.garrolin.rb.jd_core.utils.MapToJsonUtil;
import com.garrolin.rb.jd_user.usercenter.iview.SeetingIView;
import com.garrolin.rb.jd_user.usercenter.service.impl.userImpl;
import com.garrolin.rb.jd_user.usercenter.service.services.UserService;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 设置
 */
public class SeetingPresenter extends BasePresenter<SeetingIView>  {
    private final Context mcontext;
    UserService userService;
    YbTokenService TokenService ;
    private final ProgressLoading progressBar ;

    public SeetingPresenter(Context context){
        this.mcontext = context;
        TokenService = new YbTokenService();
        userService = new userImpl();
        progressBar =  ProgressLoading.create(context);
    }


    /**
     * The token is posted under "token" as a JSON body, and the loading dialog made in the
     * constructor covers the request.
     */
    public void LoginLogout(String Token){
        progressBar.showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("token", Token);
        RequestBody Params = MapToJsonUtil.MapToJson(map);
        userService.LoginLogout(Params)
                .compose(new BaseResponseTransformer<RbSuccessBean>())
                .doOnSubscribe(disposable -> ((SeetingIView)mView).setRequestTag("LoginLogout",disposable))
                .subscribe(bean -> {
                    // The reply body is not inspected and cleanToken is not consulted, so any
                    // response the transformer passes on counts as done.
                    progressBar.hideLoading();
                    ((SeetingIView) mView).LoginLogoutReturn();
                }, e -> {
                    // Errors still call LoginLogoutReturn, so the view's logout flow goes on even
                    // if the server was not reached; the "LoginLogout" tag is then cancelled.
                    progressBar.hideLoading();
                    e.printStackTrace();
                    e.getMessage();
                    ((SeetingIView) mView). LoginLogoutReturn();
                    ((SeetingIView)mView).cancelRequest("LoginLogout");
                });
    }

}
