/*
 * Fetches the user's account through the model and passes it to both the shared UserInfoManager
 * singleton and the view. loadAccount starts the request, and the result and error are routed to
 * the two private handlers below.
 */
package com.garrolin.appuser.ui.presenter;

import app.user.model.AccountModel;

import com.garrolin.appuser.ui.contract.AccountContract;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.user.result.AccountResult;

public class AccountPresenter extends BasePresenter<AccountContract.IView, AccountContract.IModel> {
    public AccountPresenter(AccountContract.IView view, AccountContract.IModel model) {
        super(view, model);
    }

    /**
     * Convenience constructor that pairs the view with a new AccountModel.
     */
    public AccountPresenter(AccountContract.IView view) {
        this(view, new AccountModel());
    }

    public void loadAccount() {
        getModel().getUserAccount()
                .compose(bindToLifecycle())
                .subscribe(this::handleAccountResult, this::handleAccountError);
    }

    /**
     * A null result or missing account info is dropped: neither the manager nor the view hears
     * about it. Otherwise the manager is updated before the view callback runs.
     */
    private void handleAccountResult(AccountResult result) throws Throwable {
        if (result != null && result.getAccountInfo() != null) {
            UserInfoManager.getInstance().setUserAccount(result.getAccountInfo());
            getView().onAccountResult(result.getAccountInfo());
        }
    }

    private void handleAccountError(Throwable e) throws Throwable {
        getView().onAccountError(e);
    }
}
