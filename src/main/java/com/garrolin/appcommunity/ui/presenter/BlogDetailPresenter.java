/*
 * Drives a post detail screen: it loads the post and its comment pages, expands reply threads,
 * posts comments, and runs like, delete, share, report and pin actions. Each public method starts
 * one model request, composes it with bindToLifecycle(), and routes success and failure to
 * matching view callbacks. It often echoes back the caller's position or id. Comment order is sent
 * as a code: 3 when sorted and 2 otherwise. The post-level like and delete requests carry type 1.
 * Failures of the ban check and of sharing are dropped.
 */
package com.garrolin.appcommunity.ui.presenter;

import com.garrolin.appcommunity.server.entity.BlogDetail;
import com.garrolin.appcommunity.server.result.BanResult;
import com.garrolin.appcommunity.server.result.CommentResult;
import com.garrolin.appcommunity.ui.contract.BlogDetailContract;
import com.garrolin.libbase.base.presenter.RxPresenter;
import com.garrolin.libservice.server.entity.common.UploadItem;
import com.garrolin.libservice.server.entity.community.Comment;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;

import app.community.model.BlogDetailModel;

public class BlogDetailPresenter extends RxPresenter<BlogDetailContract.IView, BlogDetailContract.IModel> {
    public BlogDetailPresenter(BlogDetailContract.IView view) {
        this(view, new BlogDetailModel());
    }

    public BlogDetailPresenter(BlogDetailContract.IView view, BlogDetailContract.IModel model) {
        super(view, model);
    }


    /**
     * With isNotice set, the request is keyed by commentId and replyId and the post id is unused;
     * otherwise it is keyed by id. Both paths send the page and the sort code; for example, isSort
     * true gives 3.
     */
    public void loadBlogDetail(int id, int page, boolean isSort, boolean isNotice, String commentId, String replyId) {
        if (isNotice) {
            getModel().blogDetail(commentId, replyId, isSort ? 3 : 2, page)
                .compose(bindToLifecycle())
                .subscribe(detail -> onDetailLoaded(page, detail), error -> onDetailLoadError(page, error));
        } else {
            getModel().blogDetail(id, isSort ? 3 : 2, page)
                .compose(bindToLifecycle())
                .subscribe(detail -> onDetailPageLoaded(page, detail), error -> onDetailPageLoadError(page, error));
        }
    }

    private void onDetailLoaded(int page, BlogDetail detail) throws Throwable {
        // The post header is delivered only for page 1; later pages only add comments.
        if (page == 1 && detail != null) {
            getView().onBlogDetail(detail);
        }
        if (detail != null && detail.getList() != null) {
            // Comments from this load are always passed with isMore false, whatever the page.
            getView().onComments(detail.getList(), false);
        }
    }

    private void onDetailLoadError(int page, Throwable error) throws Throwable {
        // On page 1 the failure is reported as a detail error, since that request carries the
        // header. On later pages it is a comment error; for example, a failure on page 3 calls
        // onCommentsError.
        if (page == 1) {
            getView().onDetailError(error);
        } else {
            getView().onCommentsError(error);
        }
    }

    /**
     * Handles the post-id path the same way as the notice path: the header on page 1, and comments
     * with isMore false.
     */
    private void onDetailPageLoaded(int page, BlogDetail detail) throws Throwable {
        if (page == 1 && detail != null) {
            getView().onBlogDetail(detail);
        }
        if (detail != null && detail.getList() != null) {
            getView().onComments(detail.getList(), false);
        }
    }

    private void onDetailPageLoadError(int page, Throwable error) throws Throwable {
        // Uses the same page split as the notice path's error handler.
        if (page == 1) {
            getView().onDetailError(error);
        } else {
            getView().onCommentsError(error);
        }
    }

    /**
     * Loads only comments, without the header, and passes the caller's isMore flag to onComments
     * unchanged.
     */
    public void loadComments(int id, int page, boolean isSort, boolean isMore) {
        getModel().getComment(id, isSort ? 3 : 2, page)
            .compose(bindToLifecycle())
            .subscribe(new Consumer<ListResult<Comment>>() {
                @Override
                public void accept(ListResult<Comment> result) throws Throwable {
                    // A null result or a null data list sends nothing to the view.
                    if (result != null && result.getData() != null) {
                        getView().onComments(result.getData(), isMore);
                    }
                }
            }, error -> handleCommentsError(error));
    }

    private void handleCommentsError(Throwable error) throws Throwable {
        getView().onCommentsError(error);
    }

    /**
     * pos and level are not sent to the model; they are passed to onExpand with the fetched
     * replies.
     */
    public void loadReply(int commentId, int replyId, int pos, int level) {
        getModel().getReply(commentId, replyId)
            .compose(bindToLifecycle())
            .subscribe(result -> onReplyExpanded(pos, level, result), error -> handleReplyError(error));
    }

    private void onReplyExpanded(int pos, int level, ListResult result) throws Throwable {
        if (result != null && result.getData() != null) {
            getView().onExpand(result.getData(), pos, level);
        }
    }

    private void handleReplyError(Throwable error) throws Throwable {
        getView().onCommentsError(error);
    }

    /**
     * Paged variant of loadReply: it passes pos and level back the same way but is keyed by page
     * instead of reply id, and its failures also go to onCommentsError.
     */
    public void loadReplyByPage(int commentId, int page, int pos, int level) {
        getModel().getReplyByPage(commentId, page)
            .compose(bindToLifecycle())
            .subscribe(result -> onReplyPageExpanded(pos, level, result), error -> handleReplyPageError(error));
    }

    private void onReplyPageExpanded(int pos, int level, ListResult result) throws Throwable {
        if (result != null && result.getData() != null) {
            getView().onExpand(result.getData(), pos, level);
        }
    }

    private void handleReplyPageError(Throwable error) throws Throwable {
        getView().onCommentsError(error);
    }

    /**
     * A failed post shows its message through the view.
     */
    public void comment(String commentType, int id, String content, UploadItem uploadItem, int pos) {
        getModel().comment(commentType, id, content, uploadItem)
            .compose(bindToLifecycle())
            .subscribe(result -> onCommentPosted(pos, result), error -> getView().showMessage(error.getMessage()));
    }

    private void onCommentPosted(int pos, CommentResult result) throws Throwable {
        // On success the new reply data goes to onAddComment with the caller's pos; a result
        // without reply data sends nothing.
        if (result != null && result.getReplyData() != null) {
            getView().onAddComment(result.getReplyData(), pos);
        }
    }

    /**
     * Reports the model's isBan answer for replyId to onCommentBan. A null result or any failure
     * leaves the view without a callback.
     */
    public void checkCommentBan(String replyId) {
        getModel().isBan(replyId)
            .compose(bindToLifecycle())
            .subscribe(new Consumer<BanResult>() {
                @Override
                public void accept(BanResult result) throws Throwable {
                    if (result != null) {
                        getView().onCommentBan(result.isBan());
                    }
                }
            }, error -> ignoreBanError(error));
    }

    /**
     * An error consumer is still passed, so RxJava swallows a failed ban check here instead of
     * treating it as unhandled.
     */
    private static void ignoreBanError(Throwable error) throws Throwable {
    }

    public void deleteBlog(int postId) {
        // Deleting the post reuses the comment delete request, with type 1 and level 0.
        getModel().deleteComment(postId, 1, 0)
            .compose(bindToLifecycle())
            .subscribe(new Consumer<NullResult>() {
                @Override
                public void accept(NullResult result) throws Throwable {
                    getView().onDeleteBlogSucc();
                }
            }, error -> handleDeleteBlogError(error));
    }

    private void handleDeleteBlogError(Throwable error) throws Throwable {
        getView().onDeleteError(error);
    }

    /**
     * The comment object is not sent to the model; it is handed back to onDeleteSucc together with
     * level and commentType.
     */
    public void deleteComment(int id, int commentType, int level, Comment comment) {
        getModel().deleteComment(id, commentType, level)
            .compose(bindToLifecycle())
            .subscribe(new Consumer<NullResult>() {
                @Override
                public void accept(NullResult result) throws Throwable {
                    getView().onDeleteSucc(level, commentType, comment);
                }
            }, error -> handleDeleteCommentError(error));
    }

    private void handleDeleteCommentError(Throwable error) throws Throwable {
        getView().onDeleteError(error);
    }

    public void likeBlog(int postId) {
        // Likes the post with type 1; errors go to onLikeError.
        getModel().likeComment(postId, 1)
            .compose(bindToLifecycle())
            .subscribe(new Consumer<NullResult>() {
                @Override
                public void accept(NullResult result) throws Throwable {
                    getView().onLikeBlogSucc();
                }
            }, error -> handleLikeBlogError(error));
    }

    private void handleLikeBlogError(Throwable error) throws Throwable {
        getView().onLikeError(error);
    }

    public void setCommentLike(int id, int pos, boolean isComment) {
        // Sends type 2 when isComment is true and 3 otherwise. Success reports true to
        // onLikeComment, and both callbacks get the int id as a string.
        getModel().likeComment(id, isComment ? 2 : 3)
            .compose(bindToLifecycle())
            .subscribe(new Consumer<NullResult>() {
                @Override
                public void accept(NullResult result) throws Throwable {
                    getView().onLikeComment(pos, true, String.valueOf(id));
                }
            }, error -> handleCommentLikeError(pos, id, error));
    }

    private void handleCommentLikeError(int pos, int id, Throwable error) throws Throwable {
        getView().onLikeCommentError(error, pos, String.valueOf(id));
    }

    public void toggleCommentLike(int id, int pos, boolean isCommentLevel) {
        // Sends the same request as setCommentLike but reports false to onLikeComment; for
        // example, id 42 yields onLikeComment(pos, false, "42").
        getModel().likeComment(id, isCommentLevel ? 2 : 3)
            .compose(bindToLifecycle())
            .subscribe(new Consumer<NullResult>() {
                @Override
                public void accept(NullResult result) throws Throwable {
                    getView().onLikeComment(pos, false, String.valueOf(id));
                }
            }, error -> handleToggleCommentLikeError(pos, id, error));
    }

    private void handleToggleCommentLikeError(int pos, int id, Throwable error) throws Throwable {
        getView().onLikeCommentError(error, pos, String.valueOf(id));
    }

    public void removeLike(int id) {
        // Sends the same type-1 like request as likeBlog; only the callbacks differ, reporting
        // onRemoveLike or onRemoveFailed.
        getModel().likeComment(id, 1)
            .compose(bindToLifecycle())
            .subscribe(new Consumer<NullResult>() {
                @Override
                public void accept(NullResult result) throws Throwable {
                    getView().onRemoveLike();
                }
            }, error -> handleRemoveLikeError(error));
    }

    private void handleRemoveLikeError(Throwable error) throws Throwable {
        getView().onRemoveFailed(error);
    }

    public void shareBlog(int id, int pos) {
        // Success passes pos back to onShareSucc; the empty handler below swallows failures.
        getModel().share(id)
            .compose(bindToLifecycle())
            .subscribe(new Consumer<NullResult>() {
                @Override
                public void accept(NullResult result) throws Throwable {
                    getView().onShareSucc(pos);
                }
            }, error -> ignoreShareError(error));
    }

    private static void ignoreShareError(Throwable error) throws Throwable {
    }

    public void reportBlog(int id, int commentType, int bookId, int reason) {
        // All four values go to the model as given; the view only learns of success or receives
        // the error.
        getModel().report(id, commentType, bookId, reason)
            .compose(bindToLifecycle())
            .subscribe(new Consumer<NullResult>() {
                @Override
                public void accept(NullResult result) throws Throwable {
                    getView().onReportSucc();
                }
            }, error -> handleReportError(error));
    }

    private void handleReportError(Throwable error) throws Throwable {
        getView().onReportError(error);
    }

    /**
     * Only commentId is sent; pos, the previous top comment and the top list come back unchanged
     * in onTopSucc.
     */
    public void setTop(int commentId, int pos, Comment oldTopComment, ArrayList<Comment> topCommentList) {
        getModel().setTop(commentId)
            .compose(bindToLifecycle())
            .subscribe(new Consumer<NullResult>() {
                @Override
                public void accept(NullResult result) throws Throwable {
                    getView().onTopSucc(pos, oldTopComment, topCommentList);
                }
            }, error -> handleSetTopError(error));
    }

    private void handleSetTopError(Throwable error) throws Throwable {
        getView().onTopFail(error);
    }

    public void removeTop(int commentId, int pos) {
        // Unpinning mirrors setTop but passes back only pos.
        getModel().removeTop(commentId)
            .compose(bindToLifecycle())
            .subscribe(result -> onRemoveTopSucceeded(pos, result), error -> handleRemoveTopError(error));
    }

    private void onRemoveTopSucceeded(int pos, NullResult result) throws Throwable {
        getView().onRemoveTopSucc(pos);
    }

    private void handleRemoveTopError(Throwable error) throws Throwable {
        getView().onRemoveTopFail(error);
    }
}
