/*
 * Drives a collection detail screen. Each public method sends one request through the model,
 * composes it with bindToLifecycle() from RxPresenter, and forwards the outcome to one view
 * callback. Positions, ids and items are passed through unchanged so the view can update the right
 * row. A null payload produces no view call at all. Most failures pass the exception message to
 * onError; reports, comment loads, comment deletes, comment likes, pinning and unpinning use their
 * own error callbacks, which receive the Throwable. The calls share no state beyond the view and
 * model held by the base class.
 */
package com.garrolin.appcommunity.ui.presenter;

import com.garrolin.appcommunity.server.result.CommentResult;
import com.garrolin.appcommunity.ui.contract.CollectionDetailContract;
import com.garrolin.libbase.base.presenter.RxPresenter;
import com.garrolin.libservice.server.entity.common.UploadItem;
import com.garrolin.libservice.server.entity.community.Comment;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;

import java.util.ArrayList;

import app.community.model.CollectionDetailModel;

public class CollectionDetailPresenter extends RxPresenter<CollectionDetailContract.IView, CollectionDetailContract.IModel> {

    public CollectionDetailPresenter(CollectionDetailContract.IView iView, CollectionDetailContract.IModel iModel) {
        super(iView, iModel);
    }

    /**
     * Uses a new CollectionDetailModel as the model; the two-argument form accepts any other
     * IModel instead.
     */
    public CollectionDetailPresenter(CollectionDetailContract.IView iView) {
        this(iView, new CollectionDetailModel());
    }

    /**
     * Chooses the model overload by isNotice. The notice path passes levelCode and forwards
     * refresh to onComments; the other path ignores both and always passes false. For example,
     * isNotice false with refresh true still yields onComments(comments, false).
     */
    public void loadCollectionDetail(int listId, boolean isNotice, String levelCode, boolean refresh) {
        if (isNotice) {
            getModel().getCollectionDetail(listId, levelCode)
                    .compose(bindToLifecycle())
                    .subscribe(novelDetail -> {
                        // A null detail ends the call with no view update; a non-null detail
                        // reaches onDetail before its reply list is offered to onComments.
                        if (novelDetail != null) {
                            getView().onDetail(novelDetail);
                            ArrayList<Comment> comments = novelDetail.getReplyList();
                            // Comments are sent only when the detail carries a reply list; an
                            // empty list is still forwarded.
                            if (comments != null) {
                                getView().onComments(comments, refresh);
                            }
                        }
                    }, this::onNoticeDetailError);
        } else {
            getModel().getCollectionDetail(listId)
                    .compose(bindToLifecycle())
                    .subscribe(novelDetail -> {
                        if (novelDetail != null) {
                            getView().onDetail(novelDetail);
                            ArrayList<Comment> comments = novelDetail.getReplyList();
                            if (comments != null) {
                                getView().onComments(comments, false);
                            }
                        }
                    }, this::onDetailError);
        }
    }

    /**
     * Handles notice-detail failures the same way as onDetailError. getMessage() returns null when
     * the throwable has no detail text, and that null is passed to the view as is.
     */
    private void onNoticeDetailError(Throwable throwable) throws Throwable {
        getView().onError(throwable.getMessage());
    }

    private void onDetailError(Throwable throwable) throws Throwable {
        getView().onError(throwable.getMessage());
    }

    /**
     * On success the view gets back only the position it supplied; the returned data is not read.
     */
    public void addShelf(int bookId, int position) {
        getModel().addShelf(bookId, position)
                .compose(bindToLifecycle())
                .subscribe(data -> getView().onShell(position), this::onAddShelfError);
    }

    private void onAddShelfError(Throwable throwable) throws Throwable {
        getView().onError(throwable.getMessage());
    }

    public void collect5(int listId) {
        getModel().collect(listId)
                .compose(bindToLifecycle())
                .subscribe(data -> getView().onCollect(), this::onCollectError);
    }

    private void onCollectError(Throwable throwable) throws Throwable {
        getView().onError(throwable.getMessage());
    }

    public void cancelCollect5(int listId) {
        getModel().cancelCollect(listId)
                .compose(bindToLifecycle())
                .subscribe(data -> getView().onCancelCollect(), this::onCancelCollectError);
    }

    private void onCancelCollectError(Throwable throwable) throws Throwable {
        getView().onError(throwable.getMessage());
    }

    public void share3(int listId) {
        getModel().share(listId)
                .compose(bindToLifecycle())
                .subscribe(data -> getView().onShareSucc(), this::onShareError);
    }

    private void onShareError(Throwable throwable) throws Throwable {
        getView().onError(throwable.getMessage());
    }

    /**
     * Sends the Throwable itself, not its message, to onReportError. It shares onReportSucc with
     * report3, so the view cannot tell the two report calls apart by callback.
     */
    public void reportCollection3(int targetId, int targetType, int levelCode, int reportType) {
        getModel().reportCollection(targetId, targetType, levelCode, reportType)
                .compose(bindToLifecycle())
                .subscribe(data -> getView().onReportSucc(), this::onReportCollectionError);
    }

    private void onReportCollectionError(Throwable throwable) throws Throwable {
        getView().onReportError(throwable);
    }

    public void deleteCollection5(int listId) {
        getModel().deleteCollection(listId)
                .compose(bindToLifecycle())
                .subscribe(data -> getView().onDelete(), this::onDeleteError);
    }

    private void onDeleteError(Throwable throwable) throws Throwable {
        getView().onError(throwable.getMessage());
    }

    /**
     * position goes to the model as well as to onLike; cancelLike follows the same pattern with
     * onDislike.
     */
    public void like(int listId, int bookId, int position) {
        getModel().like(listId, bookId, position)
                .compose(bindToLifecycle())
                .subscribe(data -> getView().onLike(position), this::onLikeError);
    }

    private void onLikeError(Throwable throwable) throws Throwable {
        getView().onError(throwable.getMessage());
    }

    public void cancelLike(int listId, int bookId, int position) {
        getModel().cancelLike(listId, bookId, position)
                .compose(bindToLifecycle())
                .subscribe(data -> getView().onDislike(position), this::onCancelLikeError);
    }

    private void onCancelLikeError(Throwable throwable) throws Throwable {
        getView().onError(throwable.getMessage());
    }

    /**
     * Maps sortHot to the second getComment argument: true sends 3 and false sends 2. The refresh
     * flag is passed to onComments untouched.
     */
    public void loadComments(int postId, int page, boolean sortHot, boolean refresh) {
        getModel().getComment(postId, sortHot ? 3 : 2, page)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    // Both the result and its data must be non-null before the view is called.
                    if (result != null && result.getData() != null) {
                        getView().onComments(result.getData(), refresh);
                    }
                }, this::onCommentsError);
    }

    private void onCommentsError(Throwable throwable) throws Throwable {
        getView().onCommentsError(throwable);
    }

    /**
     * loadReply and loadReplyPage differ only in the model call, taking replyId versus page. Both
     * deliver through onExpand with the caller's position and replyNum, and both route failures to
     * onCommentsError.
     */
    public void loadReply(int commentId, int replyId, int position, int replyNum) {
        getModel().getReply(commentId, replyId)
                .compose(bindToLifecycle())
                .subscribe(result -> handleReplyExpand(position, replyNum, result), this::onReplyError);
    }

    private void handleReplyExpand(int position, int replyNum, ListResult result) throws Throwable {
        if (result != null && result.getData() != null) {
            getView().onExpand(result.getData(), position, replyNum);
        }
    }

    private void onReplyError(Throwable throwable) throws Throwable {
        getView().onCommentsError(throwable);
    }

    public void loadReplyPage(int commentId, int page, int position, int replyNum) {
        getModel().getReplyByPage(commentId, page)
                .compose(bindToLifecycle())
                .subscribe(result -> handleReplyPage(position, replyNum, result), this::onReplyPageError);
    }

    private void handleReplyPage(int position, int replyNum, ListResult result) throws Throwable {
        if (result != null && result.getData() != null) {
            getView().onExpand(result.getData(), position, replyNum);
        }
    }

    private void onReplyPageError(Throwable throwable) throws Throwable {
        getView().onCommentsError(throwable);
    }

    /**
     * Passes position to the model and again to onDeleteSucc, together with commentId and the
     * caller's Comment, so the view receives the exact item it asked to delete.
     */
    public void deleteComment3(int targetId, int commentId, int position, Comment comment) {
        getModel().deleteComment(targetId, commentId, position)
                .compose(bindToLifecycle())
                .subscribe(data -> getView().onDeleteSucc(position, commentId, comment), this::onDeleteCommentError);
    }

    private void onDeleteCommentError(Throwable throwable) throws Throwable {
        getView().onDeleteError(throwable);
    }

    /**
     * Maps isComment to the model's second argument: 2 when true and 3 when false. On success the
     * view gets replyId as its position, false as the flag and commentId as text, so commentId 42
     * arrives as "42". On failure the same position and text go to onLikeCommentError.
     */
    public void likeComment(int commentId, int replyId, boolean isComment) {
        getModel().likeComment(commentId,isComment ? 2 :3)
                .compose(bindToLifecycle())
                .subscribe(data -> getView().onLikeComment(replyId, false, String.valueOf(commentId)), e -> onLikeCommentError(replyId, commentId, e));
    }

    private void onLikeCommentError(int position, int commentId, Throwable throwable) throws Throwable {
        getView().onLikeCommentError(throwable, position, String.valueOf(commentId));
    }

    /**
     * Builds its request the same way as likeComment, with isComment mapped to 2 or 3. On success
     * the view gets pos with the flag set to true, which is how its callback differs from
     * likeComment's.
     */
    public void unlikeComment(int commentId, int pos, boolean isComment) {
        getModel().likeComment(commentId,isComment ? 2 :3)
                .compose(bindToLifecycle())
                .subscribe(data -> getView().onLikeComment(pos, true, String.valueOf(commentId)), e -> onUnlikeCommentError(pos, commentId, e));
    }

    private void onUnlikeCommentError(int position, int commentId, Throwable throwable) throws Throwable {
        getView().onLikeCommentError(throwable, position, String.valueOf(commentId));
    }

    public void comment3(String contentType, int collectId, String content, UploadItem picture, int position) {
        // A failed post reports its message to the view through onError.
        getModel().comment(contentType, collectId, content, picture)
                .compose(bindToLifecycle())
                .subscribe(result -> handleCommentAdded(position, result), this::onCommentPostError);
    }

    private void onCommentPostError(Throwable throwable) throws Throwable {
        getView().onError(throwable.getMessage());
    }

    /**
     * Nothing reaches the view unless both the result and its reply data are non-null; pos is
     * passed back unchanged.
     */
    private void handleCommentAdded(int pos, CommentResult result) throws Throwable {
        if (result !=null && result.getReplyData() != null) {
            getView().onAddComment(result.getReplyData(), pos);
        }
    }

    /**
     * The NullResult is not read. Success depends only on the request finishing without error, and
     * then index goes back to onRemoveTopSucc.
     */
    public void removeTop3(int replyId, int index) {
        getModel().removeTop(replyId)
                .compose(bindToLifecycle())
                .subscribe(result -> handleRemoveTopSuccess(index, result), this::onRemoveTopError);
    }

    private void handleRemoveTopSuccess(int index, NullResult result) throws Throwable {
        getView().onRemoveTopSucc(index);
    }

    private void onRemoveTopError(Throwable throwable) throws Throwable {
        getView().onRemoveTopFail(throwable);
    }

    public void report3(int targetId, int targetType, int levelCode, int reportType) {
        getModel().report(targetId, targetType, levelCode, reportType)
                .compose(bindToLifecycle())
                .subscribe(data -> getView().onReportSucc(), this::onReportError3);
    }

    private void onReportError3(Throwable throwable) throws Throwable {
        getView().onReportError(throwable);
    }

    /**
     * comment and replies are not read here. They are handed back to onTopSucc, alongside
     * position, once the request succeeds.
     */
    public void setTop3(int commentId, int position, Comment comment, ArrayList<Comment> replies) {
        getModel().setTop(commentId)
                .compose(bindToLifecycle())
                .subscribe(data -> getView().onTopSucc(position, comment, replies), this::onSetTopError);
    }

    private void onSetTopError(Throwable throwable) throws Throwable {
        getView().onTopFail(throwable);
    }

}
