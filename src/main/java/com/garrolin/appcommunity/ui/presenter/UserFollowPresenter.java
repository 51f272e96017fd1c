/*
 * Handles a user's follow list: it loads a page and follows or unfollows individual users. Both
 * row actions capture the position and the user id in their lambdas. On success both values are
 * reported to the view. On failure the view gets a fixed message plus the id, and the throwable is
 * dropped.
 */
package com.garrolin.appcommunity.ui.presenter;

import com.garrolin.appcommunity.ui.contract.UserFollowContract;
import com.garrolin.libbase.base.presenter.RxPresenter;
import com.garrolin.libservice.server.impl.bean.ListResult;

import app.community.model.UserFollowModel;

public class UserFollowPresenter extends RxPresenter<UserFollowContract.IView, UserFollowContract.IModel> {
    public UserFollowPresenter(UserFollowContract.IView v, UserFollowContract.IModel m) {
        super(v, m);
    }

    public UserFollowPresenter(UserFollowContract.IView v) {
        this(v, new UserFollowModel());
    }

    /**
     * The argument order is page then userId, both here and in the model call.
     */
    public void loadFollows(int page, int userId) {
        getModel().getFollows(page, userId)
                .compose(this.bindToLifecycle())
                .subscribe(this::handleFollowList,
                        this::handleLoadError);
    }

    public void followUser(int uId, int position) {
        getModel().follow(uId)
                .compose(this.bindToLifecycle())
                .subscribe(s -> {
                            getView().onFollowSucc(position, String.valueOf(uId));
                        },
                        throwable -> handleFollowError(uId, throwable));
    }

    /**
     * Calls the model's removeFollow. Success goes to onRemoveFollow with the row position and the
     * id as a string.
     */
    public void unfollowUser(int uId, int position) {
        getModel().removeFollow(uId)
                .compose(this.bindToLifecycle())
                .subscribe(s -> getView().onRemoveFollow(position, String.valueOf(uId)),
                        throwable -> handleUnfollowError(uId, throwable));
    }

    /**
     * A null result or null data produces no view callback.
     */
    private void handleFollowList(ListResult listResult) throws Throwable {
        if (listResult != null && listResult.getData() != null) {
            getView().onResult(listResult.getData());
        }
    }

    private void handleLoadError(Throwable throwable) throws Throwable {
        getView().onError(throwable);
    }

    /**
     * Only the fixed "follow failed" text and the id reach the view, so uId 3 gives that text with
     * "3".
     */
    private void handleFollowError(int uId, Throwable throwable) throws Throwable {
        getView().onFollowError("关注失败", String.valueOf(uId));
    }

    /**
     * Same shape as the follow error, using the fixed "unfollow failed" text and
     * onRemoveFollowError.
     */
    private void handleUnfollowError(int uId, Throwable throwable) throws Throwable {
        getView().onRemoveFollowError("取消关注失败", String.valueOf(uId));
    }
}
