/*
 * Declares the interfaces for a collection's detail screen. IModel exposes each server action on
 * the collection and its comments as an RxJava 3 Observable, and IView receives the outcomes as
 * callbacks. Every IModel method returns a nullable Observable, so a caller has to check for null
 * before subscribing. Neither interface holds state or fixes an order of calls. Pairing each
 * request with its callback is left to the code that implements and subscribes to them.
 */
package com.garrolin.appcommunity.ui.contract

import com.garrolin.appcommunity.server.result.CommentResult
import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.entity.common.UploadItem
import com.garrolin.libservice.server.entity.community.CollectionList
import com.garrolin.libservice.server.entity.community.Comment
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult

import io.reactivex.rxjava3.core.Observable

interface CollectionDetailContract {
    interface IModel : IBaseModel {
        /**
         * The overload below takes an extra nullable token but yields the same CollectionList
         * type.
         */
        fun getCollectionDetail(collectionId: Int): Observable<CollectionList>?
        fun getCollectionDetail(collectionId: Int, token: String?): Observable<CollectionList>?
        fun deleteCollection(collectionId: Int): Observable<NullResult>?
        fun setTop(collectionId: Int): Observable<NullResult>?
        fun removeTop(collectionId: Int): Observable<NullResult>?
        fun addShelf(collectionId: Int, useType: Int): Observable<NullResult>?
        fun collect(collectionId: Int): Observable<NullResult>?
        fun cancelCollect(collectionId: Int): Observable<NullResult>?
        fun share(collectionId: Int): Observable<NullResult>?
        fun getComment(collectionId: Int, type: Int, page: Int): Observable<ListResult<Comment>>?
        fun like(collectionId: Int, commentId: Int, replyId: Int): Observable<NullResult>?
        fun cancelLike(collectionId: Int, commentId: Int, replyId: Int): Observable<NullResult>?
        fun comment(content: String?, collectionId: Int, parentCommentId: String?, imageData: UploadItem?): Observable<CommentResult>?
        fun getReplyByPage(commentId: Int, page: Int): Observable<ListResult<Comment>>?
        fun getReply(commentId: Int, lastReplyId: Int): Observable<ListResult<Comment>>?
        fun deleteComment(parentId: Int, childId: Int, type: Int): Observable<NullResult>?
        fun report(id: Int, type: Int, reason: Int, extra: Int): Observable<NullResult>?
        fun reportCollection(id: Int, type: Int, reason: Int, extra: Int): Observable<NullResult>?
        fun likeComment(commentId: Int, type: Int): Observable<NullResult>?
    }
    /**
     * Some actions have a paired error callback that takes a Throwable, while onError receives
     * only a message string. Collect, share, like and expand results have no dedicated error
     * callback here.
     */
    interface IView : IBaseView {
        fun onError(msg: String?)
        fun onDetail(detail: CollectionList?)
        fun onAddComment(comment: Comment?, type: Int)
        /**
         * Here type is a Boolean, unlike the Int type parameters elsewhere in this interface.
         */
        fun onComments(comments: ArrayList<Comment>?, type: Boolean)
        fun onCommentsError(throwable: Throwable?)
        fun onDelete()
        fun onDeleteError(th: Throwable?)
        /**
         * Success delivers a type, a single Comment and a list of comments together.
         */
        fun onTopSucc(type: Int, comment: Comment?, comments: ArrayList<Comment>?)
        fun onTopFail(th: Throwable?)
        fun onRemoveTopSucc(type: Int)
        fun onRemoveTopFail(th: Throwable?)
        fun onCollect()
        fun onCancelCollect()
        fun onShell(fromReason: Int)
        fun onLike(type: Int)
        fun onDislike(type: Int)
        fun onReportSucc()
        fun onReportError(th: Throwable?)
        fun onDeleteSucc(type: Int, childId: Int, parentComment: Comment?)
        fun onExpand(comments: ArrayList<Comment>?, parentId: Int, type: Int)
        fun onCollectionLike(isLike: Boolean)
        fun onShareSucc()
        /**
         * Like results and failures identify the comment by a nullable String id, whereas
         * IModel.likeComment takes an Int commentId.
         */
        fun onLikeComment(type: Int, isLike: Boolean, id: String?)
        fun onLikeCommentError(th: Throwable?, type: Int, id: String?)
    }
}
