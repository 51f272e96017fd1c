/*
 * Saves a new name or sign by sending the model a user update that fills only that one field.
 */
package com.garrolin.appuser.ui.presenter;

import app.user.model.EditInfoModel;

import com.garrolin.appuser.ui.contract.EditInfoContract;
import com.garrolin.libbase.base.presenter.BasePresenter;

/**
 * Presenter for the name and sign editors: saves the one field they change.
 */
public class EditInfoPresenter extends BasePresenter<EditInfoContract.IView, EditInfoContract.IModel> {

    public EditInfoPresenter(EditInfoContract.IView view) {
        this(view, new EditInfoModel());
    }

    public EditInfoPresenter(EditInfoContract.IView view, EditInfoContract.IModel model) {
        super(view, model);
    }

    public void updateName(String name) {
        update(null, name, null);
    }

    public void updateSign(String sign) {
        update(null, null, sign);
    }

    /**
     * Always sends null for the avatar, the background and the other text field, and -1 for sex
     * and frame, the values EditPresenter marks as unset. Success calls onEditSucc; failure passes
     * the error message, which Throwable may leave null, to onEditFailed.
     */
    private void update(String avatar, String name, String sign) {
        getModel().updateUser(avatar, -1, name, sign, null, -1)
                .compose(bindToLifecycle())
                .subscribe(result -> getView().onEditSucc(), throwable -> getView().onEditFailed(throwable.getMessage()));
    }
}
