/*
 * Declares the model and view for blogs listed under a tag. IModel fetches a page of Blog items
 * and sends delete, like, share and report requests, each as an RxJava Observable. IView has a
 * success callback for each request and an error callback for all but share, plus a general
 * message callback.
 */
package com.garrolin.appcommunity.ui.contract

import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.entity.community.Blog
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable
import java.util.ArrayList

interface TagBlogContract {

    /**
     * Every returned Observable is nullable, so a caller null-checks it before subscribing.
     */
    interface IModel : IBaseModel {
        fun getBlog(
            tag: String?,
            page: Int,
            pageSize: Int,
            sort: Int,
            isSort: Boolean
        ): Observable<ListResult<Blog>>?

        fun deleteComment(
            content_id: Int,
            target_type: Int,
            target_id: Int
        ): Observable<NullResult>?
        fun likeComment(target_id: Int, target_type: Int): Observable<NullResult>?
        fun share(target_id: Int): Observable<NullResult>?
        fun report(id: Int, type: Int, type_child: Int, target_id: Int): Observable<NullResult>?
    }

    interface IView : IBaseView {
        /**
         * isLoadMore separates a further page from a first load, and datas may be null.
         */
        fun onListResult(datas: ArrayList<Blog>?, isLoadMore: Boolean)
        fun onListError(e: Throwable?)
        fun onDeleteBlogSucc(id: Int)
        fun onDeleteError(e: Throwable?)
        /**
         * onLikeBlogSucc and onLikeError both carry operate, but only the success side carries the
         * id and the isLike flag.
         */
        fun onLikeBlogSucc(id: Int, operate: String?, isLike: Boolean)
        fun onLikeError(e: Throwable?, operate: String?)
        fun onShareSucc(id: Int)
        fun onReportSucc()
        fun onReportError(e: Throwable?)
        fun showMessage(message: String?)
    }
}
