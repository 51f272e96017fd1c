/*
 * Drives phone binding: each public method sends one model request, subscribes to it, and reports
 * success or failure to the view. requestCode asks for a code, and verifyPhoneCode checks one.
 * submitBindPhone binds the number and also stores it on the cached third-party user info. Every
 * request is composed with bindToLifecycle() from the base presenter before subscribing.
 */
package com.garrolin.libservice.ui.presenter;

import com.garrolin.libbase.base.presenter.RxPresenter;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.user.ThirdInfo;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libservice.ui.contract.BindPhoneContract;

import app.account.data.BindPhoneModel;

public class BindPhonePresenter extends RxPresenter<BindPhoneContract.IView, BindPhoneContract.IModel> {

    public BindPhonePresenter(BindPhoneContract.IView view) {
        // Defaults to a BindPhoneModel, while the two-argument constructor accepts any other
        // model.
        this(view, new BindPhoneModel());
    }

    public BindPhonePresenter(BindPhoneContract.IView view, BindPhoneContract.IModel model) {
        super(view, model);
    }

    public void requestCode(String phone) {
        // "1" is forwarded to the model as given. The result's content is ignored, and only its
        // arrival triggers onCode.
        getModel().getCode(phone, "1").compose(bindToLifecycle())
                .subscribe(nullResult -> {
                    getView().onCode();
                }, this::onCodeError);
    }

    private void onCodeError(Throwable throwable) throws Throwable {
        getView().onCodeError(throwable);
    }

    public void verifyPhoneCode(String phone, String code) {
        getModel().verifyPhone(phone, code).compose(bindToLifecycle())
                .subscribe(nullResult -> {
                    // A successful verification is reported through onBindSucc, the same callback
                    // used after a full bind.
                    getView().onBindSucc();
                }, this::onVerifyError);
    }

    private void onVerifyError(Throwable throwable) throws Throwable {
        getView().onBindError(throwable);
    }


    public void submitBindPhone(String phone, String code) {
        getModel().bindPhone(phone, code)
                .compose(bindToLifecycle())
                .subscribe(nullResult -> {
                    saveBindPhone(phone, nullResult);
                }, this::onBindError);
    }

    private void saveBindPhone(String phone, NullResult nullResult) throws Throwable {
        // When no third-party info is cached, the phone is not stored anywhere, but the view still
        // gets onBindSucc.
        ThirdInfo info = UserInfoManager.getInstance().getThirdInfo();
        if (info != null) {
            info.setPhone(phone);
            UserInfoManager.getInstance().setThirdInfo(info);
        }
        getView().onBindSucc();
    }

    private void onBindError(Throwable throwable) throws Throwable {
        getView().onBindError(throwable);
    }
}
