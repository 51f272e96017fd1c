/*
 * Mirrors the tag blog contract for one user's posts. IModel loads a page of Blog items by user_id
 * and sends delete, like, share and report requests as nullable RxJava Observables. IView receives
 * one callback per outcome, plus showMessage.
 */
package com.garrolin.appcommunity.ui.contract

import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.entity.community.Blog
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable
import java.util.ArrayList

interface UserBlogContract {

    interface IModel : IBaseModel {
        /**
         * Unlike the tag listing, there is no page size or sort argument, and onResult has no
         * load-more flag, so only user_id and page select the data.
         */
        fun getUserBlog(user_id: Int, page: Int): Observable<ListResult<Blog>>?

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
        fun onResult(data: ArrayList<Blog>?)
        fun onError(e: Throwable?)
        fun onDeleteBlogSucc(id: Int)
        fun onDeleteError(e: Throwable?)
        fun onLikeBlogSucc(id: Int, type: String?, isLike: Boolean)
        fun onLikeError(e: Throwable?, type: String?)
        fun onShareSucc(id: Int)
        fun onReportSucc()
        fun onReportError(e: Throwable?)
        fun showMessage(message: String?)
    }
}
