/*
 * Logs the user out by sending the token held by UserManager2 to the model's logout call, then
 * tells the view through onLogout or onLogoutError. It reuses SettingContract and SettingModel
 * rather than a contract of its own.
 */
package com.garrolin.appuser.ui.presenter;

import app.user.model.SettingModel;

import com.garrolin.appuser.ui.contract.SettingContract;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.impl.bean.NullResult;

import app.state.UserManager2;

public class LogoutPresenter extends BasePresenter<SettingContract.IView, SettingContract.IModel> {

    public LogoutPresenter(SettingContract.IView iView) {
        this(iView, new SettingModel());
    }

    public LogoutPresenter(SettingContract.IView iView, SettingContract.IModel iModel) {
        super(iView, iModel);
    }

    /**
     * The token is read each time logout is called, not when the presenter is built.
     */
    public void logout() {
        getModel().logout(UserManager2.getInstance().getToken())
                .compose(bindToLifecycle())
                .subscribe(this::handleLogoutSuccess, this::handleLogoutError);
    }

    private void handleLogoutSuccess(NullResult nullResult) throws Throwable {
        getView().onLogout();
    }

    private void handleLogoutError(Throwable throwable) throws Throwable {
        getView().onLogoutError(throwable);
    }
}
