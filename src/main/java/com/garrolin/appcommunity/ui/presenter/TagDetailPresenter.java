/*
 * Drives a tag detail screen: it loads the tag's details and follows or unfollows the tag. A load
 * failure calls onError with no argument, so the throwable is dropped. Follow and unfollow
 * failures first call the view's matching state callback and then show a fixed message.
 */
package com.garrolin.appcommunity.ui.presenter;

import com.garrolin.appcommunity.server.entity.TagDetail;
import com.garrolin.appcommunity.ui.contract.TagDetailContract;
import com.garrolin.libbase.base.presenter.RxPresenter;

import app.community.model.TagDetailModel;

public class TagDetailPresenter extends RxPresenter<TagDetailContract.IView, TagDetailContract.IModel> {

    public TagDetailPresenter(TagDetailContract.IView v, TagDetailContract.IModel m) {
        super(v, m);
    }

    public TagDetailPresenter(TagDetailContract.IView v) {
        this(v, new TagDetailModel());
    }

    /**
     * The tag id goes to the model unchanged. A null TagDetail is ignored and leaves the view
     * without any callback.
     */
    public void loadTagDetail(String tagId) {
        getModel().getTagDetail(tagId)
                .compose(this.bindToLifecycle())
                .subscribe(this::handleTagDetail,
                        this::handleLoadError);
    }

    public void followTag(String circleId) {
        getModel().follow(circleId)
                .compose(this.bindToLifecycle())
                .subscribe(nullResult -> getView().onFollowSucc(),
                        this::handleFollowError);
    }

    /**
     * Success is reported through onRemoveSucc, and failure goes to handleUnfollowError.
     */
    public void unfollowTag(String circleId) {
        getModel().follow(circleId)
                .compose(this.bindToLifecycle())
                .subscribe(nullResult -> getView().onRemoveSucc(),
                        this::handleUnfollowError);
    }

    private void handleTagDetail(TagDetail tagDetail) throws Throwable {
        if (tagDetail != null) {
            getView().onTagResult(tagDetail);
        }
    }

    private void handleLoadError(Throwable throwable) throws Throwable {
        getView().onError();
    }

    /**
     * The view is told of the failure first and then shown the fixed "follow failed" text. The
     * throwable itself is not passed on.
     */
    private void handleFollowError(Throwable throwable) throws Throwable {
        getView().onFollowError();
        getView().showMessage("关注失败！");
    }

    /**
     * The same order as the follow error, with onRemoveError and the fixed "unfollow failed" text.
     */
    private void handleUnfollowError(Throwable throwable) throws Throwable {
        getView().onRemoveError();
        getView().showMessage("取消关注失败！");
    }
}
