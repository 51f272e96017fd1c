/*
 * Runs the login requests: a code for a phone number, and login by a Wx code or a QQ token. A
 * login result counts only when it is non-null, holds user info and has a non-empty token. Then
 * the token goes into UserManager2, a CodedValue of 41 is posted on the default EventBus, and the
 * view gets onLogin. Errors reach the view's onCodeError or onLoginError.
 */
package com.garrolin.libservice.ui.presenter;

import android.text.TextUtils;

import com.garrolin.libbase.base.presenter.RxPresenter;
import com.garrolin.libservice.server.entity.user.result.LoginResult;
import com.garrolin.libservice.ui.contract.LoginContract;

import app.state.UserManager2;

import app.codes.CodedValue;

import org.greenrobot.eventbus.EventBus;

import app.account.data.LoginModel;

public class LoginPresenter extends RxPresenter<LoginContract.IView, LoginContract.IModel> {

    public LoginPresenter(LoginContract.IView view) {
        this(view, new LoginModel());
    }

    public LoginPresenter(LoginContract.IView view, LoginContract.IModel model) {
        super(view, model);
    }

    public void requestCode(String phoneNumber) {
        // "1" is passed to the model unchanged. The returned value is ignored, and only success or
        // failure matters.
        getModel().getCode(phoneNumber, "1").compose(bindToLifecycle())
                .subscribe(nullResult -> {
                    getView().onCode();
                }, this::onCodeError3);
    }

    private void onCodeError3(Throwable throwable) throws Throwable {
        getView().onCodeError(throwable);
    }

    public void loginByWx(String code) {
        getModel().loginWx(code)
                .compose(bindToLifecycle())
                .subscribe(this::handleWxLoginResult, this::onWxLoginError);
    }

    private void onWxLoginError(Throwable throwable) throws Throwable {
        getView().onLoginError(throwable);
    }

    private void handleWxLoginResult(LoginResult loginResult) throws Throwable {
        // A result that fails any check produces no callback, so the view gets neither onLogin nor
        // onLoginError.
        if (loginResult != null && loginResult.getUserInfo() != null&&!TextUtils.isEmpty(loginResult.getUserInfo().getToken())) {
            UserManager2.getInstance().setToken(loginResult.getUserInfo().getToken());
            // Posted after the token is saved so event handlers can read the new token.
            EventBus.getDefault().post(new CodedValue<>(41));
            getView().onLogin();
        }
    }

    public void loginByQQ(String token) {
        getModel().loginQQ(token)
                .compose(bindToLifecycle())
                .subscribe(this::handleQQLoginResult, this::onQQLoginError);
    }

    private void onQQLoginError(Throwable throwable) throws Throwable {
        getView().onLoginError(throwable);
    }

    private void handleQQLoginResult(LoginResult loginResult) throws Throwable {
        // Same checks and order as handleWxLoginResult, applied to the QQ result.
        if (loginResult != null && loginResult.getUserInfo() != null&&!TextUtils.isEmpty(loginResult.getUserInfo().getToken())) {
            UserManager2.getInstance().setToken(loginResult.getUserInfo().getToken());
            EventBus.getDefault().post(new CodedValue<>(41));
            getView().onLogin();
        }
    }
}
