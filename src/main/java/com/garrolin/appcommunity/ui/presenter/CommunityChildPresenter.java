/*
 * Handles a channel's blog feed and the actions on each post: loading, liking, unliking, deleting,
 * sharing and reporting. Each action subscribes to a model observable after bindToLifecycle and
 * routes the result or the error to a matching view callback. Position and id arguments are
 * captured by the lambdas so the view can find the affected list item. Like and unlike report
 * success through onLikeBlogSucc with true and false respectively.
 */
package com.garrolin.appcommunity.ui.presenter;

import com.garrolin.appcommunity.server.result.BlogResult;
import com.garrolin.appcommunity.ui.contract.CommunityChildContract;
import com.garrolin.libbase.base.presenter.RxPresenter;

import app.community.model.CommunityChildModel;

public class CommunityChildPresenter extends RxPresenter<CommunityChildContract.IView, CommunityChildContract.IModel> {

    public CommunityChildPresenter(CommunityChildContract.IView v, CommunityChildContract.IModel m) {
        super(v, m);
    }

    public CommunityChildPresenter(CommunityChildContract.IView v) {
        this(v, new CommunityChildModel());
    }

    /**
     * channelId, page and sortType go to the model unchanged. handleBlogResult then splits the
     * response into three lists for the view.
     */
    public void loadBlogs(int channelId, int page, String sortType) {
        getModel().getBlog(channelId, page, sortType)
                .compose(this.bindToLifecycle())
                .subscribe(this::handleBlogResult,
                        this::handleBlogError);
    }

    /**
     * The id reaches the view as a String in both the success and the error path, so blogId 42
     * becomes "42". The view matches items by that string.
     */
    public void likeBlog(int blogId, int position) {
        getModel().likeComment(blogId, 1)
                .compose(this.bindToLifecycle())
                .subscribe(nullResult -> getView().onLikeBlogSucc(position, String.valueOf(blogId), true),
                        throwable -> handleLikeError(blogId, throwable));
    }

    public void unlikeBlog(int commentId, int position) {
        getModel().likeComment(commentId, 1)
                .compose(this.bindToLifecycle())
                .subscribe(nullResult -> getView().onLikeBlogSucc(position, String.valueOf(commentId), false),
                        throwable -> handleUnlikeError(commentId, throwable));
    }

    /**
     * Only the position reaches the view on success. The target id is used only for the request.
     */
    public void deleteBlog(int targetId, int position) {
        getModel().deleteComment(targetId, 1)
                .compose(this.bindToLifecycle())
                .subscribe(nullResult -> getView().onDeleteBlogSucc(position),
                        this::handleDeleteError);
    }

    /**
     * type is not sent to the model and is echoed back to onShareSucc. Errors go to ignoreError,
     * so a failed share produces no view callback.
     */
    public void shareBlog(int postId, int type) {
        getModel().share(postId)
                .compose(this.bindToLifecycle())
                .subscribe(stringResult -> getView().onShareSucc(type),
                        CommunityChildPresenter::ignoreError);
    }

    public void reportBlog(int targetId, int targetType, int levelCode, int reportType) {
        getModel().report(targetId, targetType, levelCode, reportType)
                .compose(this.bindToLifecycle())
                .subscribe(s -> this.getView().onReportSucc(),
                        this::handleReportError);
    }

    /**
     * A null result is skipped with no callback. A non-null result passes its main list,
     * recommended list and sort list in a single call.
     */
    private void handleBlogResult(BlogResult result) throws Throwable {
        if (result != null)
            getView().onBlogResult(result.getList(), result.getRecomList(), result.getSortList());
    }

    private void handleBlogError(Throwable throwable) throws Throwable {
        getView().onBlogError(throwable);
    }

    private void handleLikeError(int blogId, Throwable throwable) throws Throwable {
        getView().onLikeError(throwable, String.valueOf(blogId));
    }

    private void handleUnlikeError(int commentId, Throwable throwable) throws Throwable {
        getView().onLikeError(throwable, String.valueOf(commentId));
    }

    private void handleDeleteError(Throwable throwable) throws Throwable {
        getView().onDeleteError(throwable);
    }

    /**
     * Empty consumer: the subscription has an error handler, but the error is not reported
     * anywhere.
     */
    private static void ignoreError(Throwable throwable) throws Throwable {

    }

    private void handleReportError(Throwable throwable) throws Throwable {
        getView().onReportError(throwable);
    }
}
