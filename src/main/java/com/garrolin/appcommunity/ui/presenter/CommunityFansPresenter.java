/*
 * Runs the follower list screen. loadFans fetches one page for a user, while the follow and
 * remove-follow calls echo the row position back to the view on success. When either of those two
 * actions fails, the view gets a fixed text rather than the exception's message. A failed load
 * passes the Throwable to onError.
 */
package com.garrolin.appcommunity.ui.presenter;

import com.garrolin.appcommunity.ui.contract.CommunityFansContract;
import com.garrolin.libbase.base.presenter.RxPresenter;
import com.garrolin.libservice.server.impl.bean.ListResult;

import app.community.model.CommunityFansModel;

public class CommunityFansPresenter extends RxPresenter<CommunityFansContract.IView, CommunityFansContract.IModel> {

    public CommunityFansPresenter(CommunityFansContract.IView iView, CommunityFansContract.IModel iModel) {
        super(iView, iModel);
    }

    public CommunityFansPresenter(CommunityFansContract.IView iView) {
        this(iView, new CommunityFansModel());
    }

    /**
     * position is used only in the success callback; the model receives just cmUserId.
     */
    public void removeFollow3(int cmUserId, int position) {
        getModel().removeFollow(cmUserId)
                .compose(bindToLifecycle())
                .subscribe(data -> getView().onRemoveFollow(position), this::onRemoveFollowError);
    }

    private void onRemoveFollowError(Throwable throwable) throws Throwable {
        getView().onRemoveFollowError("取消关注失败");
    }

    public void follow(int cmUserId, int position) {
        getModel().follow(cmUserId)
                .compose(bindToLifecycle())
                .subscribe(data -> getView().onFollowSucc(position), this::onFollowError);
    }

    private void onFollowError(Throwable throwable) throws Throwable {
        getView().onFollowError("关注失败");
    }

    public void loadFans(int page, int userId) {
        getModel().getFans(page, userId)
                .compose(bindToLifecycle())
                .subscribe(this::handleFansResult, this::onFansError);
    }

    /**
     * A null result or null data produces no callback, so the view gets no call for that page.
     */
    private void handleFansResult(ListResult result) throws Throwable {
        if (result != null && result.getData() != null) {
            getView().onResult(result.getData());
        }
    }

    private void onFansError(Throwable throwable) throws Throwable {
        getView().onError(throwable);
    }
}
