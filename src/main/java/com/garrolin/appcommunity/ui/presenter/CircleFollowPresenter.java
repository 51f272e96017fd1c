/*
 * Turns the model's circle-follow requests into view callbacks. Each public method gets an
 * observable from the model and passes it through the base class's bindToLifecycle transformer. It
 * then subscribes with a success handler and an error handler, and both report to the view from
 * getView(). Follow and unfollow both call the model's follow method with the caller's flag. They
 * differ only in which boolean they hand to onFollowSucc and which failure text they show.
 */
package com.garrolin.appcommunity.ui.presenter;

import com.garrolin.appcommunity.ui.contract.CircleFollowContract;
import com.garrolin.libbase.base.presenter.RxPresenter;
import com.garrolin.libservice.server.impl.bean.NullResult;

import app.community.model.CircleFollowModel;

public class CircleFollowPresenter extends RxPresenter<CircleFollowContract.IView, CircleFollowContract.IModel> {

    public CircleFollowPresenter(CircleFollowContract.IView v, CircleFollowContract.IModel m) {
        super(v, m);
    }

    /**
     * Convenience constructor that builds a default CircleFollowModel, so only the view needs to
     * be supplied.
     */
    public CircleFollowPresenter(CircleFollowContract.IView v) {
        this(v, new CircleFollowModel());
    }

    public void loadFollows(int userId, int page) {
        getModel().getFollows(userId, page)
                .compose(this.bindToLifecycle())
                .subscribe(listResult -> {
                            // A null result or a null data list is dropped silently, and the view
                            // then gets neither onResult nor onError.
                            if (listResult != null && listResult.getData() != null) {
                                getView().onResult(listResult.getData());
                            }
                        }
                        , this::handleLoadError);
    }

    /**
     * position is not sent to the model. The lambda captures it so the view can update the row at
     * that index once the request succeeds.
     */
    public void followCircle(int circleId, int position, boolean book) {
        getModel().follow(String.valueOf(circleId), book)
                .compose(this.bindToLifecycle())
                .subscribe(nullResult -> handleFollowSuccess(position, circleId, nullResult),
                        this::handleFollowError);
    }

    public void unfollowCircle(int circleId, int position, boolean book) {
        getModel().follow(String.valueOf(circleId), book)
                .compose(this.bindToLifecycle())
                .subscribe(nullResult -> handleUnfollowSuccess(position, circleId, nullResult),
                        this::handleUnfollowError);
    }

    private void handleLoadError(Throwable throwable) throws Throwable {
        getView().onError(throwable);
    }

    private void handleFollowSuccess(int position, int circleId, NullResult nullResult) throws Throwable {
        getView().onFollowSucc(position, true, circleId);
    }

    /**
     * The throwable's detail is discarded, and the view only receives the fixed "follow failed"
     * text.
     */
    private void handleFollowError(Throwable throwable) throws Throwable {
        getView().showMessage("关注失败！");
    }

    private void handleUnfollowSuccess(int position, int circleId, NullResult nullResult) throws Throwable {
        getView().onFollowSucc(position, false, circleId);
    }

    private void handleUnfollowError(Throwable throwable) throws Throwable {
        // Same pattern as the follow error, but with the fixed "unfollow failed" text.
        getView().showMessage("取消关注失败！");
    }
}
