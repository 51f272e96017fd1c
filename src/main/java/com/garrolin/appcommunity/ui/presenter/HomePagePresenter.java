/*
 * Serves a user home page: it loads the page data, follows or unfollows the user, and reports
 * them. The fromAuthor flag chooses between the model's author-page and user-page requests. Both
 * paths end in the same onUserPage and onUserError callbacks, so the view cannot tell which source
 * answered. Every request passes through bindToLifecycle before subscribing, and private handlers
 * below route success and failure.
 */
package com.garrolin.appcommunity.ui.presenter;

import com.garrolin.appcommunity.ui.contract.HomePageContract;
import com.garrolin.libbase.base.presenter.RxPresenter;
import com.garrolin.libservice.server.entity.user.UserPage;
import com.garrolin.libservice.server.impl.bean.NullResult;

import app.community.model.HomePageModel;

public class HomePagePresenter extends RxPresenter<HomePageContract.IView, HomePageContract.IModel> {

    public HomePagePresenter(HomePageContract.IView v, HomePageContract.IModel m) {
        super(v, m);
    }

    public HomePagePresenter(HomePageContract.IView v) {
        this(v, new HomePageModel());
    }

    /**
     * When fromAuthor is true, cmUserId goes to getAuthorPage, and otherwise to getUserPage. A
     * null page from either source produces no callback.
     */
    public void loadPage(String cmUserId, boolean fromAuthor) {
        if (fromAuthor) {
            getModel().getAuthorPage(cmUserId)
                    .compose(this.bindToLifecycle())
                    .subscribe(this::handleAuthorPage,
                            this::handleAuthorError);
        } else {
            getModel().getUserPage(cmUserId)
                    .compose(this.bindToLifecycle())
                    .subscribe(this::handleUserPage,
                            this::handleUserError);
        }
    }

    /**
     * Success carries no data to the view, so the view only learns that the follow went through.
     */
    public void followUser(String cmUserId) {
        getModel().follow(cmUserId)
                .compose(this.bindToLifecycle())
                .subscribe(this::handleFollowSuccess,
                        this::handleFollowError);
    }

    public void removeFollow(String cmUserId) {
        getModel().removeFollow(cmUserId)
                .compose(this.bindToLifecycle())
                .subscribe(this::handleRemoveFollowSuccess,
                        this::handleRemoveFollowError);
    }

    /**
     * The four report values are passed to the model unchanged, with the target id kept as a
     * String.
     */
    public void reportUser(String targetId, int targetType, int levelCode, int reportType) {
        getModel().report(targetId, targetType, levelCode, reportType)
                .compose(this.bindToLifecycle())
                .subscribe(this::handleReportSuccess,
                        this::handleReportError);
    }

    private void handleAuthorPage(UserPage userPage) throws Throwable {
        if (userPage != null) {
            getView().onUserPage(userPage);
        }
    }

    private void handleAuthorError(Throwable throwable) throws Throwable {
        getView().onUserError(throwable);
    }

    private void handleUserPage(UserPage userPage) throws Throwable {
        if (userPage != null) {
            getView().onUserPage(userPage);
        }
    }

    private void handleUserError(Throwable throwable) throws Throwable {
        getView().onUserError(throwable);
    }

    private void handleFollowSuccess(NullResult nullResult) throws Throwable {
        getView().onFollowSucc();
    }

    /**
     * The throwable's own message is forwarded, not a fixed text, and getMessage may return null.
     */
    private void handleFollowError(Throwable throwable) throws Throwable {
        getView().onFollowError(throwable.getMessage());
    }

    private void handleReportSuccess(NullResult nullResult) throws Throwable {
        getView().onReportSucc();
    }

    private void handleReportError(Throwable throwable) throws Throwable {
        getView().onReportError(throwable);
    }

    private void handleRemoveFollowSuccess(NullResult nullResult) throws Throwable {
        getView().onRemoveFollow();
    }

    private void handleRemoveFollowError(Throwable throwable) throws Throwable {
        // This differs from follow failure: the throwable is dropped and the fixed "unfollow
        // failed" text is shown instead.
        getView().onRemoveFollowError("取消关注失败");
    }
}
