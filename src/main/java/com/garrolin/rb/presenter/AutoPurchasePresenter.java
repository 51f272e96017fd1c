/*
 * Drives two switch requests for one view through the book service: one fetches the switch list
 * for a switch type and resource, and the other posts a JSON body that opens or cancels a switch.
 * Both pass the service observable through BaseResponseTransformer and register the subscription
 * with the view under a fixed tag. Both then handle the reply in the same order: session check,
 * hiding the loading indicator, then a success or error callback on the view. A reply whose code
 * equals "200" goes to the view's Return method. Any other code toasts the server message and
 * calls the Onerrow method. A stream error calls that same Onerrow method and then cancels the
 * tagged request.
 */
package com.garrolin.rb.presenter;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.iview.AUtoPurchaseIView;
import com.garrolin.rb.jd_core.http.rx.BaseResponseTransformer;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.presenter.BasePresenter;
import com.garrolin.rb.jd_core.ui.loading.ProgressLoading;
import com.garrolin.rb.jd_core.utils.ClearTokenUtils;
import com.garrolin.rb.jd_core.utils.MapToJsonUtil;
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.service.impl.BookImpl;
import com.garrolin.rb.service.services.BookService;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class AutoPurchasePresenter extends BasePresenter<AUtoPurchaseIView> {

    private final Context mcontext;
    private final ProgressLoading progressBar;
    BookService bookService;
    YbTokenService TokenService;

    //构造函数
    public AutoPurchasePresenter(Context context) {
        this.mcontext = context;
        // One loading indicator is created per presenter, and every handler in both methods hides
        // this same instance.
        progressBar = ProgressLoading.create(context);
        bookService = new BookImpl();
        TokenService = new YbTokenService();
    }

    //====================================================================响应===================================================================================

    //获取切换列表
    public void SwitchGetSwitchList(String switchType ,String resourceId) {
        // This method never calls showLoading, yet both of its handlers call hideLoading, so the
        // indicator is down after any reply or error.
        bookService.SwitchGetSwitchList(switchType ,resourceId)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("SwitchGetSwitchList", disposable))
                .subscribe(bean -> {
                    // 3: token is invalid, log in again
                    if (ClearTokenUtils.cleanToken(mcontext, bean.getCode(), bean.getMsg()) == 3) {
                        // The session redirect does not return. After blanking the stored token
                        // and opening the login route, the code check below still runs, so the
                        // view also gets one of its two callbacks.
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    progressBar.hideLoading();
                    if(bean.getCode().equals("200")){
                        mView.SwitchGetSwitchListReturn(bean);
                    }else {
                        ToastUtil.ToastMsg(mcontext, bean.getMsg());
                        mView.SwitchGetSwitchListOnerrowReturn();
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    throwable.getMessage();
                    mView.SwitchGetSwitchListOnerrowReturn();
                    // Uses the same tag string given to setRequestTag in doOnSubscribe, so a
                    // rename has to change both strings.
                    mView.cancelRequest("SwitchGetSwitchList");
                });
    }


    //添加 取消切换
    public void SwitchAddOrCancelSwitch(String switchType , String resourceId,String isOpen) {

        // The map keys are what MapToJson turns into the request body, so renaming a key changes
        // what is sent; isOpen goes in as a String, not a boolean.
        Map<String, Object> SwitchAddOrCancelSwitch = new HashMap<>();
        SwitchAddOrCancelSwitch.put("switchType", switchType);
        SwitchAddOrCancelSwitch.put("resourceId", resourceId);
        SwitchAddOrCancelSwitch.put("isOpen", isOpen);
        RequestBody requestBody = MapToJsonUtil.MapToJson(SwitchAddOrCancelSwitch);
        bookService.SwitchAddOrCancelSwitch(requestBody)
                .compose(new BaseResponseTransformer<>())
                .doOnSubscribe(disposable -> mView.setRequestTag("SwitchAddOrCancelSwitch", disposable))
                .subscribe(bean -> {
                    if (ClearTokenUtils.cleanToken(mcontext, bean.getCode(), bean.getMsg()) == 3) {
                        TokenService.saveStringToken("");
                        ARouter.getInstance().build("/user/rblogin").navigation();
                    }
                    progressBar.hideLoading();
                    if(bean.getCode().equals("200")){
                        mView.SwitchAddOrCancelSwitchReturn(bean);
                    }else {
                        ToastUtil.ToastMsg(mcontext, bean.getMsg());
                        mView.SwitchAddOrCancelSwitchOnerrowReturn();
                    }
                }, throwable -> {
                    progressBar.hideLoading();
                    throwable.printStackTrace();
                    throwable.getMessage();
                    mView.SwitchAddOrCancelSwitchOnerrowReturn();
                    mView.cancelRequest("SwitchAddOrCancelSwitch");
                });
    }

}
