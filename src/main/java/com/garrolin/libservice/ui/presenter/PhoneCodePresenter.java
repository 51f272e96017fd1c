/*
 * Supports logging in with a phone number and a code. requestPhoneCode asks the model to send a
 * code, and loginByPhone submits the number with that code. A login needs a result holding user
 * info with a non-empty token. The token is then saved in UserManager2, a CodedValue of 41 is
 * posted on the default EventBus, and the view is told through onLogin.
 */
package com.garrolin.libservice.ui.presenter;

import android.text.TextUtils;

import com.garrolin.libbase.base.presenter.RxPresenter;
import com.garrolin.libservice.server.entity.user.result.LoginResult;
import com.garrolin.libservice.ui.contract.PhoneCodeContract;

import app.state.UserManager2;

import app.codes.CodedValue;

import io.reactivex.rxjava3.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

import app.account.data.PhoneCodeModel;

public class PhoneCodePresenter extends RxPresenter<PhoneCodeContract.IView, PhoneCodeContract.IModel> {
    public PhoneCodePresenter(PhoneCodeContract.IView view) {
        this(view, new PhoneCodeModel());
    }

    public PhoneCodePresenter(PhoneCodeContract.IView view, PhoneCodeContract.IModel model) {
        super(view, model);
    }

    public void requestPhoneCode(String phoneNumber) {
        // "1" is forwarded to the model as given, and the result only signals that the code
        // request succeeded.
        getModel().getCode(phoneNumber, "1").compose(bindToLifecycle())
                .subscribe(nullResult -> {
                    getView().onCode();
                }, this::onCodeError4);
    }

    private void onCodeError4(Throwable throwable) throws Throwable {
        getView().onCodeError(throwable);
    }

    public void loginByPhone(String phoneNumber, String code) {
        getModel().loginPhone(phoneNumber, code).compose(bindToLifecycle())
                .subscribe(new Consumer<LoginResult>() {
                    @Override
                    public void accept(LoginResult loginResult) throws Throwable {
                        // If the token is absent or empty nothing reaches the view, because
                        // onLoginError only covers failed requests.
                        if (loginResult != null && loginResult.getUserInfo() != null&&!TextUtils.isEmpty(loginResult.getUserInfo().getToken())) {
                            UserManager2.getInstance().setToken(loginResult.getUserInfo().getToken());
                            EventBus.getDefault().post(new CodedValue<>(41));
                            getView().onLogin();
                        }
                    }
                }, this::onLoginError);
    }

    private void onLoginError(Throwable throwable) throws Throwable {
        getView().onLoginError(throwable);
    }

}
