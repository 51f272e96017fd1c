/*
 * Defines the model and view for a circle page: its detail, a sorted and paged list of posts,
 * following the circle, and per-post actions such as like, share, report and delete. The detail
 * and the post list load through separate model calls. They report through onResult and
 * onListResult, and each has its own error callback. Per-post success callbacks carry the list
 * position, so one row can be changed in place.
 */
package com.garrolin.appcommunity.ui.contract

import com.garrolin.appcommunity.server.entity.CircleDetail
import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.entity.community.Blog
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult

import io.reactivex.rxjava3.core.Observable

interface CircleContract {

    interface IModel : IBaseModel {
        /**
         * type and sort choose which posts come back and in what order, while page and pageSize
         * step through them.
         */
        fun getBlog(
            circleId: String?,
            type: Int,
            sort: Int,
            page: Int,
            pageSize: Int
        ): Observable<ListResult<Blog>>?

        fun getCircle(circleId: String?): Observable<CircleDetail>?
        fun follow(circleId: String?): Observable<NullResult>?
        fun likeComment(commentId: Int, type: Int): Observable<NullResult>?
        fun share(blogId: Int): Observable<NullResult>?
        fun report(blogId: Int, commentId: Int, type: Int, reason: Int): Observable<NullResult>?
        fun deleteComment(commentId: Int, blogId: Int, replyId: Int): Observable<NullResult>?
    }

    interface IView : IBaseView {
        /**
         * onResult carries a hasMore flag even though it delivers the circle detail and not the
         * post list.
         */
        fun onResult(detail: CircleDetail?, hasMore: Boolean)
        fun onListResult(list: ArrayList<Blog>?, hasMore: Boolean)
        fun onFollowSucc()
        fun onFollowError()
        fun onError()
        fun onListError()
        fun showMessage(message: String?)
        fun onRemoveSucc()
        fun onRemoveError()
        /**
         * A like reports success together with the position, a message and the resulting like
         * state.
         */
        fun onLikeBlogSucc(position: Int, message: String?, isLike: Boolean)
        fun onLikeError(e: Throwable?, message: String?)
        fun onShareSucc(position: Int)
        fun onReportSucc()
        fun onReportError(e: Throwable?)
        fun onDeleteBlogSucc(position: Int)
        fun onDeleteError(e: Throwable?)
    }
}
