/*
 * Loads one page of items for cmUserId through getUserShell, passing the list to onNovelResult or
 * the Throwable to onError.
 */
package com.garrolin.appcommunity.ui.presenter;

import com.garrolin.appcommunity.ui.contract.UserShellContract;
import com.garrolin.libbase.base.presenter.RxPresenter;
import com.garrolin.libservice.server.impl.bean.ListResult;

import app.community.model.UserShellModel;

public class UserShellPresenter extends RxPresenter<UserShellContract.IView, UserShellContract.IModel> {

    public UserShellPresenter(UserShellContract.IView iView, UserShellContract.IModel iModel) {
        super(iView, iModel);
    }

    public UserShellPresenter(UserShellContract.IView iView) {
        this(iView, new UserShellModel());
    }

    public void loadUserShell(int cmUserId, int page) {
        getModel().getUserShell(cmUserId, page)
                .compose(bindToLifecycle())
                .subscribe(this::handleUserShellResult, this::onUserShellError);
    }

    /**
     * Both the result and its data must be non-null, so a missing list produces no view call at
     * all.
     */
    private void handleUserShellResult(ListResult result) throws Throwable {
        if (result != null && result.getData() != null) {
            getView().onNovelResult(result.getData());
        }
    }

    private void onUserShellError(Throwable throwable) throws Throwable {
        getView().onError(throwable);
    }
}
