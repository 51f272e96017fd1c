/*
 * Handles the post list under a tag or circle, plus actions on each post. Loading sends the circle
 * id, type, page number, page size and a hot-sort flag to the model. The data list is then
 * forwarded to onListResult together with the caller's scroll flag. Like, unlike, delete, share
 * and report each subscribe after bindToLifecycle and call the view with the index captured from
 * the call, so the view can update that row. Ids travel to the view as strings.
 */
package com.garrolin.appcommunity.ui.presenter;

import com.garrolin.appcommunity.ui.contract.TagBlogContract;
import com.garrolin.libbase.base.presenter.RxPresenter;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;

import app.community.model.TagBlogModel;

public class TagBlogPresenter extends RxPresenter<TagBlogContract.IView, TagBlogContract.IModel> {

    public TagBlogPresenter(TagBlogContract.IView v, TagBlogContract.IModel m) {
        super(v, m);
    }

    public TagBlogPresenter(TagBlogContract.IView v) {
        this(v, new TagBlogModel());
    }

    /**
     * scroll is not sent to the model. The lambda carries it into handleBlogListResult, where it
     * arrives as isRefresh.
     */
    public void loadBlogs(String circleId, int circleType, int pageNo, int pageSize, boolean sortHot, boolean scroll) {
        getModel().getBlog(circleId, circleType, pageNo, pageSize, sortHot)
                .compose(this.bindToLifecycle())
                .subscribe(listResult -> handleBlogListResult(scroll, listResult),
                        this::handleListError);
    }

    /**
     * index and id are captured so the success handler can report the row and its id, marked as
     * liked.
     */
    public void likeBlog(int id, int index) {
        getModel().likeComment(id, 1)
                .compose(this.bindToLifecycle())
                .subscribe(nullResult -> handleLikeSuccess(index, id, nullResult),
                        throwable -> handleLikeError(id, throwable));
    }

    public void unlikeBlog(int id, int index) {
        getModel().likeComment(id, 1)
                .compose(this.bindToLifecycle())
                .subscribe(nullResult -> handleUnlikeSuccess(index, id, nullResult),
                        throwable -> handleUnlikeError(id, throwable));
    }

    /**
     * This delete call passes a third argument, fixed at 0, along with the target id and the type
     * 1.
     */
    public void deleteBlog(int targetId, int index) {
        getModel().deleteComment(targetId, 1, 0)
                .compose(this.bindToLifecycle())
                .subscribe(nullResult -> handleDeleteSuccess(index, nullResult),
                        this::handleDeleteError);
    }

    /**
     * index is echoed through handleShareSuccess to onShareSucc as its type argument. Share
     * failures go to ignoreError and never reach the view.
     */
    public void shareBlog(int postId, int index) {
        getModel().share(postId)
                .compose(this.bindToLifecycle())
                .subscribe(stringResult -> handleShareSuccess(index, stringResult),
                        TagBlogPresenter::ignoreError);
    }

    public void reportBlog(int targetId, int targetType, int levelCode, int reportType) {
        getModel().report(targetId, targetType, levelCode, reportType)
                .compose(this.bindToLifecycle())
                .subscribe(this::handleReportSuccess,
                        this::handleReportError);
    }

    /**
     * isRefresh holds the scroll flag from loadBlogs and is passed unchanged alongside the data
     * list.
     */
    private void handleBlogListResult(boolean isRefresh, ListResult listResult) throws Throwable {
        getView().onListResult(listResult.getData(), isRefresh);
    }

    private void handleListError(Throwable throwable) throws Throwable {
        getView().onListError(throwable);
    }

    /**
     * Reports true for liked, while handleUnlikeSuccess reports false for the same callback.
     */
    private void handleLikeSuccess(int position, int blogId, NullResult nullResult) throws Throwable {
        getView().onLikeBlogSucc(position, String.valueOf(blogId), true);
    }

    /**
     * The view receives the id as a string so it can locate the item, so id 7 becomes "7".
     */
    private void handleLikeError(int blogId, Throwable throwable) throws Throwable {
        getView().onLikeError(throwable, String.valueOf(blogId));
    }

    private void handleReportSuccess(NullResult nullResult) throws Throwable {
        getView().onReportSucc();
    }

    private void handleReportError(Throwable throwable) throws Throwable {
        getView().onReportError(throwable);
    }

    /**
     * stringResult is not read. Only the type value reaches the view.
     */
    private void handleShareSuccess(int type, NullResult stringResult) throws Throwable {
        getView().onShareSucc(type);
    }

    /**
     * Consumes share errors without any view callback.
     */
    private static void ignoreError(Throwable throwable) throws Throwable {

    }

    private void handleDeleteSuccess(int position, NullResult nullResult) throws Throwable {
        getView().onDeleteBlogSucc(position);
    }

    private void handleDeleteError(Throwable throwable) throws Throwable {
        getView().onDeleteError(throwable);
    }

    /**
     * The success path for unlike: it calls the same view method as like, with false.
     */
    private void handleUnlikeSuccess(int position, int commentId, NullResult nullResult) throws Throwable {
        getView().onLikeBlogSucc(position, String.valueOf(commentId), false);
    }

    private void handleUnlikeError(int commentId, Throwable throwable) throws Throwable {
        getView().onLikeError(throwable, String.valueOf(commentId));
    }
}
