/*
 * Drives one user's list of blog posts. Page loading, like, unlike, report, delete and share each
 * make one model request through the base presenter's bindToLifecycle() transformer. Each request
 * reports back to this file's view contract. Caller-supplied positions travel through the request
 * unchanged and return with the success callback. The presenter keeps no fields, and a
 * UserBlogModel is created when no model is given. Apart from page loading, the actions behave as
 * in CirclePresenter, but against UserBlogContract.
 */
package com.garrolin.appcommunity.ui.presenter;

import com.garrolin.appcommunity.ui.contract.UserBlogContract;
import com.garrolin.libbase.base.presenter.RxPresenter;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;

import io.reactivex.rxjava3.functions.Consumer;

import app.community.model.UserBlogModel;

public class UserBlogPresenter extends RxPresenter<UserBlogContract.IView, UserBlogContract.IModel> {

    /**
     * The one-argument form builds a fresh UserBlogModel. The two-argument form accepts any
     * UserBlogContract.IModel.
     */
    public UserBlogPresenter(UserBlogContract.IView view) {
        this(view, new UserBlogModel());
    }

    public UserBlogPresenter(UserBlogContract.IView view, UserBlogContract.IModel model) {
        super(view, model);
    }


    /**
     * 加载用户帖子
     * @param cmUserId 用户id
     * @param page 第几页
     */
    public void loadUserBlog(int cmUserId, int page) {
        ((UserBlogContract.IModel)getModel()).getUserBlog(cmUserId, page).compose(bindToLifecycle()).subscribe(
                this::handleBlogList, this::handleLoadError
        );
    }

    private void handleBlogList(ListResult result) throws Throwable {
        // A null result or null data is ignored without any view call. An empty list still reaches
        // onResult.
        if (result != null && result.getData() != null) {
            getView().onResult(result.getData());
        }
    }

    /**
     * Load failures pass the throwable on, so the view decides how to present them.
     */
    private void handleLoadError(Throwable throwable) throws Throwable {
        getView().onError(throwable);
    }

    /**
     * 点赞帖子
     * @param targetId 帖子id
     * @param position 当前下标
     */
    public void likeBlog(int targetId, int position) {
        getModel().likeComment(targetId, 1).compose(bindToLifecycle()).subscribe(new Consumer<NullResult>() {
            @Override
            public void accept(NullResult result) throws Exception {
                // true marks a like here, and unlikeBlog sends false. Both return the caller's
                // position and the id as a string.
                getView().onLikeBlogSucc(position, String.valueOf(targetId), true);
            }
        }, throwable -> handleLikeError(targetId, throwable));
    }

    /**
     * 取消点赞
     * @param targetId 帖子id
     * @param position 当前下标
     */
    public void unlikeBlog(int targetId, int position) {
        getModel().likeComment(targetId, 1).compose(bindToLifecycle()).subscribe(new Consumer<NullResult>() {
            @Override
            public void accept(NullResult result) throws Exception {
                getView().onLikeBlogSucc(position, String.valueOf(targetId), false);
            }
        }, throwable -> handleUnlikeError(targetId, throwable));
    }

    /**
     * Like and unlike failures share one view callback, with the same throwable and id text.
     */
    private void handleLikeError(int targetId, Throwable throwable) throws Throwable {
        getView().onLikeError(throwable, String.valueOf(targetId));
    }

    private void handleUnlikeError(int targetId, Throwable throwable) throws Throwable {
        getView().onLikeError(throwable, String.valueOf(targetId));
    }

    /**
     * 举报该帖子
     * @param levelCode 举报内容类型
     */
    public void reportBlog(int targetId, int targetType, int levelCode, int reportType) {
        // All four report codes go to the model exactly as passed. Success has no payload for the
        // view.
        getModel().report(targetId, targetType, levelCode, reportType).compose(bindToLifecycle())
                .subscribe(new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult result) throws Exception {
                        getView().onReportSucc();
                    }
                }, this::handleReportError);
    }

    private void handleReportError(Throwable throwable) throws Throwable {
        getView().onReportError(throwable);
    }

    /**
     * 删除
     * @param targetId 帖子id
     * @param position 当前下标
     */
    public void deleteBlog(int targetId, int position) {
        // As in CirclePresenter, deleteComment gets the fixed extra arguments 1 and 0. The
        // position returns only on success.
        getModel().deleteComment(targetId, 1, 0).compose(bindToLifecycle()).subscribe(
                new Consumer<NullResult>() {
                    @Override
                    public void accept(NullResult result) throws Exception {
                        getView().onDeleteBlogSucc(position);
                    }
                }, this::handleDeleteError
        );
    }

    /**
     * Delete failures hand the throwable to the view. No position is included, so the view cannot
     * tie the failure to a row from this call.
     */
    private void handleDeleteError(Throwable throwable) throws Throwable {
        getView().onDeleteError(throwable);
    }

    /**
     * 分享
     * @param postId 帖子id
     * @param curPos 当前下标
     */
    public void shareBlog(int postId, int curPos) {
        // A failed share is swallowed by the empty error consumer, so the view only ever learns of
        // success.
        getModel().share(postId).compose(bindToLifecycle()).subscribe(new Consumer<NullResult>() {
            @Override
            public void accept(NullResult result) throws Exception {
                getView().onShareSucc(curPos);
            }
        }, throwable -> {});
    }

}
