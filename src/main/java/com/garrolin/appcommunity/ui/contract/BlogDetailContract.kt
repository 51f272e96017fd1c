/*
 * Defines the model and view for a post detail screen and its comment thread. The model has one
 * observable per server action, typed by the payload instead of the ServerResult envelope, and any
 * of these observables may be null. The view has a success callback for each action, and most
 * actions also have a matching error callback that takes the Throwable. Position arguments
 * identify which list row a result belongs to, so the view can update that single row.
 */
package com.garrolin.appcommunity.ui.contract

import com.garrolin.appcommunity.server.entity.BlogDetail
import com.garrolin.appcommunity.server.result.BanResult
import com.garrolin.appcommunity.server.result.CommentResult
import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.entity.common.UploadItem
import com.garrolin.libservice.server.entity.community.Comment
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult

import io.reactivex.rxjava3.core.Observable

interface BlogDetailContract {

    interface IModel : IBaseModel {
        /**
         * getComment pages the comments of a post by blogId. getReply and getReplyByPage take a
         * commentId instead, to load the replies under one comment.
         */
        fun getComment(blogId: Int, page: Int, pageSize: Int): Observable<ListResult<Comment>>?
        fun getReply(commentId: Int, page: Int): Observable<ListResult<Comment>>?
        fun getReplyByPage(commentId: Int, page: Int): Observable<ListResult<Comment>>?
        fun blogDetail(blogId: Int, page: Int, pageSize: Int): Observable<BlogDetail>?
        fun isBan(userId: String?): Observable<BanResult>?
        fun comment(blogId: String?, replyId: Int, content: String?, file: UploadItem?): Observable<CommentResult>?
        fun likeComment(commentId: Int, type: Int): Observable<NullResult>?
        fun deleteComment(commentId: Int, blogId: Int, replyId: Int): Observable<NullResult>?
        fun report(blogId: Int, commentId: Int, type: Int, reason: Int): Observable<NullResult>?
        fun setTop(blogId: Int): Observable<NullResult>?
        fun removeTop(blogId: Int): Observable<NullResult>?
        fun blogDetail(blogId: String?, userId: String?, sortType: Int, direction: Int): Observable<BlogDetail>?
        fun share(blogId: Int): Observable<NullResult>?
    }

    interface IView : IBaseView {
        fun onComments(list: ArrayList<Comment>?, hasMore: Boolean)
        /**
         * onExpand delivers the loaded replies along with the comment row and reply row they
         * belong to.
         */
        fun onExpand(list: ArrayList<Comment>?, commentPosition: Int, replyPosition: Int)
        fun onAddComment(comment: Comment?, position: Int)
        fun onBlogDetail(detail: BlogDetail?)
        fun onDeleteSucc(commentId: Int, blogId: Int, comment: Comment?)
        fun onDeleteBlogSucc()
        fun onDeleteError(e: Throwable?)
        fun onReportSucc()
        fun onReportError(e: Throwable?)
        fun onLikeComment(position: Int, isLike: Boolean, message: String?)
        fun onLikeCommentError(e: Throwable?, position: Int, message: String?)
        fun onLikeBlogSucc()
        fun onLikeError(e: Throwable?)
        /**
         * onTopSucc passes the row position, the pinned comment and a list of comments in a single
         * call.
         */
        fun onTopSucc(position: Int, totalTop: Comment?, list: ArrayList<Comment>?)
        fun onTopFail(e: Throwable?)
        /**
         * Only the position comes back on removal, so the view must already hold the row's data.
         */
        fun onRemoveTopSucc(position: Int)
        fun onRemoveTopFail(e: Throwable?)
        fun onCommentBan(isBan: Boolean)
        fun showMessage(message: String?)
        fun onCommentsError(e: Throwable?)
        fun onDetailError(e: Throwable?)
        fun onShareSucc(position: Int)
        fun onRemoveFailed(e: Throwable?)
        fun onRemoveLike()
    }
}
