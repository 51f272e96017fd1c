/*
 * Handles three login paths: loginByWx with a code, loginByQQ with a token, and verifyToken with
 * an existing token. Each sends one model request and passes the LoginResult to its own handler.
 * The handlers share one rule: only a result with user info and a non-empty token counts as a
 * login. In that case the token is saved in UserManager2, a CodedValue of 41 is posted on the
 * default EventBus, and the view gets onLogin. Any request error goes to the view's onLoginError.
 */
package com.garrolin.libservice.ui.presenter;

import android.text.TextUtils;

import com.garrolin.libbase.base.presenter.RxPresenter;
import com.garrolin.libservice.server.entity.user.result.LoginResult;
import com.garrolin.libservice.ui.contract.FastContract;

import app.state.UserManager2;

import app.codes.CodedValue;

import org.greenrobot.eventbus.EventBus;

import app.account.data.FastLoginModel;

public class FastLoginPresenter extends RxPresenter<FastContract.IView, FastContract.IModel> {

    public FastLoginPresenter(FastContract.IView view) {
        this(view, new FastLoginModel());
    }

    public FastLoginPresenter(FastContract.IView view, FastContract.IModel model) {
        super(view, model);
    }

    public void loginByWx(String code) {
        getModel().loginWx(code)
                .compose(bindToLifecycle())
                .subscribe(this::handleWxLogin, this::onWxLoginError);
    }

    private void onWxLoginError(Throwable throwable) throws Throwable {
        getView().onLoginError(throwable);
    }

    private void handleWxLogin(LoginResult loginResult) throws Throwable {
        // The && checks run left to right, so getUserInfo() is not called on a null result. A
        // missing or empty token leaves the view with no callback at all.
        if (loginResult != null && loginResult.getUserInfo() != null&&!TextUtils.isEmpty(loginResult.getUserInfo().getToken())) {
            // The token is stored before the event is posted, so any subscriber handling the event
            // runs after the token is set.
            UserManager2.getInstance().setToken(loginResult.getUserInfo().getToken());
            EventBus.getDefault().post(new CodedValue<>(41));
            getView().onLogin();
        }
    }

    public void loginByQQ(String token) {
        getModel().loginQQ(token)
                .compose(bindToLifecycle())
                .subscribe(this::handleQQLogin, this::onQQLoginError);
    }

    private void onQQLoginError(Throwable throwable) throws Throwable {
        getView().onLoginError(throwable);
    }

    private void handleQQLogin(LoginResult loginResult) throws Throwable {
        // Same checks and steps as handleWxLogin, applied to the QQ result.
        if (loginResult != null && loginResult.getUserInfo() != null&&!TextUtils.isEmpty(loginResult.getUserInfo().getToken())) {
            UserManager2.getInstance().setToken(loginResult.getUserInfo().getToken());
            EventBus.getDefault().post(new CodedValue<>(41));
            getView().onLogin();
        }
    }

    public void verifyToken(String token) {
        // The model's verify call receives the token as given, and a valid result is handled
        // exactly like a fresh login.
        getModel()
                .verify(token)
                .compose(bindToLifecycle())
                .subscribe(this::handleVerifyLogin, this::onVerifyLoginError);
    }

    private void onVerifyLoginError(Throwable throwable) throws Throwable {
        getView().onLoginError(throwable);
    }

    private void handleVerifyLogin(LoginResult loginResult) throws Throwable {
        // Applies the same acceptance rule as the other handlers, so a verify response without a
        // token is dropped without telling the view.
        if (loginResult != null && loginResult.getUserInfo() != null&&!TextUtils.isEmpty(loginResult.getUserInfo().getToken())) {
            UserManager2.getInstance().setToken(loginResult.getUserInfo().getToken());
            EventBus.getDefault().post(new CodedValue<>(41));
            getView().onLogin();
        }
    }
}
