/*
 * Edits the user's profile and avatar frame. It saves profile fields, lists the available frames
 * and loads a user page, each through the model with bindToLifecycle, and reports to
 * HeaderFrameContract view callbacks. On success the frame list always reaches the view as a list,
 * and a user page request is skipped when no id is given.
 */
package com.garrolin.appuser.ui.presenter;

import app.user.model.HeaderFrameModel;

import android.text.TextUtils;

import com.garrolin.appuser.ui.contract.HeaderFrameContract;
import com.garrolin.libbase.base.presenter.BasePresenter;
import com.garrolin.libservice.server.entity.user.UserPage;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;

public class HeaderFramePresenter extends BasePresenter<HeaderFrameContract.IView, HeaderFrameContract.IModel> {

    public HeaderFramePresenter(HeaderFrameContract.IView iView, HeaderFrameContract.IModel iModel) {
        super(iView, iModel);
    }

    public HeaderFramePresenter(HeaderFrameContract.IView view) {
        this(view, new HeaderFrameModel());
    }

    /**
     * All six profile fields go to updateUser in one request. Success calls onEditSucc; failure
     * passes the throwable's message to onEditFailed.
     */
    public void saveUserInfo(String userImage, int userSex, String nickName, String sign, String background, int userFrame) {
        getModel().updateUser(userImage, userSex, nickName, sign, background, userFrame)
                .compose(bindToLifecycle())
                .subscribe(this::handleEditSuccess, this::handleEditError);
    }

    public void loadFrames() {
        getModel().getFrames()
                .compose(bindToLifecycle())
                .subscribe(this::handleFrameList, this::handleListError);
    }

    public void loadUserPage(String userId) {
        // TextUtils.isEmpty covers both null and an empty string; in either case nothing is
        // requested and no callback fires.
        if (TextUtils.isEmpty(userId)) return;
        getModel().getUserPage(userId)
                .compose(bindToLifecycle())
                .subscribe(new Consumer<UserPage>() {
                    @Override
                    public void accept(UserPage userPage) throws Exception {
                        getView().onUserPage(userPage);
                    }
                }, this::handleUserError);
    }

    private void handleEditSuccess(NullResult nullResult) throws Throwable {
        getView().onEditSucc();
    }

    private void handleEditError(Throwable throwable) throws Throwable {
        getView().onEditFailed(throwable.getMessage());
    }

    /**
     * A null data list is replaced by an empty ArrayList, so onListResult never receives null.
     */
    private void handleFrameList(ListResult result) throws Throwable {
        if (result.getData() != null)
            getView().onListResult(result.getData());
        else getView().onListResult(new ArrayList<>());
    }

    private void handleListError(Throwable throwable) throws Throwable {
        getView().onListError();
    }

    private void handleUserError(Throwable throwable) throws Throwable {
        getView().onUserError();
    }
}
