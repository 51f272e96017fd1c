/*
 * Loads the account's linked-account info and binds WeChat or QQ through the model, then reports
 * each outcome to the view. Every call composes bindToLifecycle, so a reply that arrives after the
 * view's lifecycle ends is dropped and never touches a dead view.
 */
package com.garrolin.appuser.ui.presenter;

import app.user.model.InfoModel;

import com.garrolin.appuser.ui.contract.InfoContract;
import com.garrolin.libbase.base.presenter.BasePresenter;

/**
 * Presenter for the account info page: the bound phone, WeChat and QQ, and the binding of the latter two.
 */
public class InfoPresenter extends BasePresenter<InfoContract.IView, InfoContract.IModel> {

    public InfoPresenter(InfoContract.IView view) {
        // A view alone gets a fresh InfoModel; the two-argument form lets a different model be
        // supplied.
        this(view, new InfoModel());
    }

    public InfoPresenter(InfoContract.IView view, InfoContract.IModel model) {
        super(view, model);
    }

    public void loadInfo() {
        // Only the other-account part of the result reaches the view. A failure goes to
        // onInfoError whole, whereas the bind calls below show just its message.
        getModel().getInfo()
                .compose(bindToLifecycle())
                .subscribe(result -> getView().onInfo(result.getOtherAccount()), throwable -> getView().onInfoError(throwable));
    }

    public void bindWx(String code) {
        // The code is passed to the model unchanged, and success carries no data to the view.
        getModel().bindWx(code)
                .compose(bindToLifecycle())
                .subscribe(result -> getView().onBindSucc(), throwable -> getView().showMessage(throwable.getMessage()));
    }

    public void bindQQ(String code) {
        getModel().bindQQ(code)
                .compose(bindToLifecycle())
                .subscribe(result -> getView().onBindSucc(), throwable -> getView().showMessage(throwable.getMessage()));
    }
}
