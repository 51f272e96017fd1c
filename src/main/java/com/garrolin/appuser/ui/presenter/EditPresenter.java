/*
 * Wraps the model's profile calls. loadUserPage fetches a user's page for onUserPage, and
 * updateUser3 sends one update whose outcome goes to onEditSucc, or to onEditFailed with the error
 * message. Both requests are bound to the view's lifecycle.
 */
package com.garrolin.appuser.ui.presenter;

import app.user.model.EditModel;

import com.garrolin.appuser.ui.contract.EditContract;
import com.garrolin.libbase.base.presenter.BasePresenter;

/**
 * Presenter for the profile page: loads the user's page and saves one changed field at a time.
 */
public class EditPresenter extends BasePresenter<EditContract.IView, EditContract.IModel> {

    public EditPresenter(EditContract.IView view) {
        this(view, new EditModel());
    }

    public EditPresenter(EditContract.IView view, EditContract.IModel model) {
        super(view, model);
    }

    /**
     * Arguments as the model takes them: avatar, sex (-1 unset), name, sign, background, frame (-1 unset).
     */
    public void updateUser3(String avatar, int sex, String name, String sign, String background, int frameId) {
        // The result value is ignored; only success or failure reaches the view.
        getModel().updateUser(avatar, sex, name, sign, background, frameId)
                .compose(bindToLifecycle())
                .subscribe(result -> getView().onEditSucc(), throwable -> getView().onEditFailed(throwable.getMessage()));
    }

    public void loadUserPage(String userId) {
        // A failed load calls onUserError without the throwable, so the view gets no cause for the
        // failure.
        getModel().getUserPage(userId)
                .compose(bindToLifecycle())
                .subscribe(page -> getView().onUserPage(page), throwable -> getView().onUserError());
    }
}
