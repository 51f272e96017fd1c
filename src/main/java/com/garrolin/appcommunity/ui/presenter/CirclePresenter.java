/*
 * Drives the circle screen. Each public method makes one model request, applies the base
 * presenter's bindToLifecycle() transformer, and sends the outcome to view callbacks. Failed
 * shares are the exception: they produce no callback at all. The presenter keeps no fields and
 * reaches the view and model only through getView() and getModel(). Callers pass list positions
 * and the update flag into each request, and the matching success callback hands them back
 * unchanged. The calls do not depend on each other and need no fixed order.
 */
package com.garrolin.appcommunity.ui.presenter;

import com.garrolin.appcommunity.server.entity.CircleDetail;
import com.garrolin.appcommunity.ui.contract.CircleContract;
import com.garrolin.libbase.base.presenter.RxPresenter;
import com.garrolin.libservice.server.entity.community.Blog;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;

import io.reactivex.rxjava3.functions.Consumer;

import app.community.model.CircleModel;

public class CirclePresenter extends RxPresenter<CircleContract.IView, CircleContract.IModel> {
    /**
     * With only a view given, the presenter builds its own CircleModel. The two-argument
     * constructor lets a caller supply any other CircleContract.IModel.
     */
    public CirclePresenter(CircleContract.IView view) {
        this(view, new CircleModel());
    }

    public CirclePresenter(CircleContract.IView view, CircleContract.IModel model) {
        super(view, model);
    }

    /**
     * 加载圈子详情
     * @param bookId 书籍id
     * @param update 是否更新数据
     */
    public void loadCircle (String bookId, boolean update) {
        ((CircleContract.IModel)getModel()).getCircle(bookId).compose(bindToLifecycle()).subscribe(new Consumer<CircleDetail>() {
            @Override
            public void accept(CircleDetail result) throws Exception {
                // A null detail produces no view call at all, so the view receives neither
                // onResult nor onError for it.
                if (result != null) {
                    getView().onResult(result, update);
                }
            }
        }, this::handleCircleError);
    }

    /**
     * Every failure of the detail request ends up as a bare onError, whatever its cause. The
     * throwable itself is not passed on.
     */
    private void handleCircleError (Throwable e) throws Throwable {
        getView().onError();
    }

    /**
     * 加载帖子
     * @param circleId 圈子id
     * @param circleType 圈子类型
     * @param pageNo 当前页
     * @param pageSize 每页大小
     * @param sortHot 是否是热门
     * @param update 是否更新
     */
    public void loadBlogs(String circleId, int circleType, int pageNo, int pageSize, boolean sortHot, boolean update) {
        // sortHot picks the sort code sent to the model: 3 when true and 2 when false. All other
        // arguments are passed unchanged.
        getModel().getBlog(circleId, circleType, pageNo, pageSize, sortHot ? 3 : 2)
                .compose(bindToLifecycle()).subscribe(new Consumer<ListResult<Blog>>() {
            @Override
            public void accept(ListResult<Blog> result) throws Exception {
                // The list from getData() goes to the view as returned, together with the caller's
                // update flag. No null check is made here, unlike in loadCircle.
                getView().onListResult(result.getData(), update);
            }
        }, this::handleListError);
    }

    private void handleListError (Throwable e) throws Throwable {
        getView().onListError();
    }

    /**
     * 关注圈子
     * @param circleId 圈子id
     */
    public void followCircle(String circleId) {
        getModel().follow(circleId).compose(bindToLifecycle()).subscribe(new Consumer<NullResult>() {
            @Override
            public void accept(NullResult result) throws Exception {
                getView().onFollowSucc();
            }
        }, this::handleFollowError);
    }

    /**
     * On failure the view gets two calls in order: first onFollowError, then the fixed message
     * "follow failed".
     */
    private void handleFollowError (Throwable e) throws Throwable {
        getView().onFollowError();
        getView().showMessage("关注失败！");
    }

    /**
     * 删除关注
     * @param circleId 圈子id
     */
    public void removeFollow(String circleId) {
        getModel().follow(circleId).compose(bindToLifecycle()).subscribe(new Consumer<NullResult>() {
            @Override
            public void accept(NullResult result) throws Exception {
                // The success callback here is onRemoveSucc, not onFollowSucc, so the view can
                // tell the two requests apart.
                getView().onRemoveSucc();
            }
        }, this::handleRemoveFollowError);
    }

    /**
     * This mirrors handleFollowError, but its fixed message means that cancelling the follow
     * failed.
     */
    private void handleRemoveFollowError (Throwable e) throws Throwable {
        getView().onRemoveError();
        getView().showMessage("取消关注失败！");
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
                // The third argument true marks a like, and unlikeBlog sends false. Both return
                // the caller's position and the id as a string.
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
     * Like and unlike failures reach the same onLikeError with the throwable and the id text. This
     * callback alone does not tell the view which request failed.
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
        // The presenter neither checks nor translates the four report codes. The model receives
        // them exactly as passed.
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
     * 分享
     * @param postId 帖子id
     * @param curPos 当前下标
     */
    public void shareBlog(int postId, int curPos) {
        // Only the position comes back on success. The empty error consumer swallows any failure,
        // so the view never hears of it.
        getModel().share(postId).compose(bindToLifecycle()).subscribe(new Consumer<NullResult>() {
            @Override
            public void accept(NullResult result) throws Exception {
                getView().onShareSucc(curPos);
            }
        }, throwable -> {});
    }

    /**
     * 删除
     * @param targetId 帖子id
     * @param index 当前下标
     */
    public void deleteBlog(int targetId, int index) {
        // deleteComment always gets the fixed extra arguments 1 and 0 here. The index is only
        // carried along for the success handler.
        getModel().deleteComment(targetId, 1, 0).compose(bindToLifecycle()).subscribe(
                result -> handleDeleteSucc(index, result), this::handleDeleteError
        );
    }

    /**
     * The NullResult is ignored. Only the captured position reaches the view.
     */
    private void handleDeleteSucc(int position, NullResult result) throws Throwable {
        getView().onDeleteBlogSucc(position);
    }

    private void handleDeleteError(Throwable throwable) throws Throwable {
        getView().onDeleteError(throwable);
    }

}
