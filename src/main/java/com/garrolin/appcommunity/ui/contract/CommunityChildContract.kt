/*
 * Declares the model and view interfaces for a blog feed. IModel fetches a page of blogs by type
 * and an optional param, and runs like, report, delete and share actions, each as a nullable
 * RxJava 3 Observable. IView gets a single callback that carries blogs, channel jumps and channel
 * sorts together.
 */
package com.garrolin.appcommunity.ui.contract

import com.garrolin.appcommunity.server.entity.ChannelJump
import com.garrolin.appcommunity.server.entity.ChannelSort
import com.garrolin.appcommunity.server.result.BlogResult
import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.entity.community.Blog
import com.garrolin.libservice.server.impl.bean.NullResult

import io.reactivex.rxjava3.core.Observable

interface CommunityChildContract {
    interface IModel : IBaseModel {
        fun getBlog(type: Int, page: Int, param: String?): Observable<BlogResult>?
        fun likeComment(blogId: Int, likeType: Int): Observable<NullResult>?
        fun report(id: Int, type: Int, reason: Int, extra: Int): Observable<NullResult>?
        fun deleteComment(blogId: Int, type: Int): Observable<NullResult>?
        fun share(blogId: Int): Observable<NullResult>?
    }

    interface IView : IBaseView {
        fun onReportError(throwable: Throwable?)
        fun onReportSucc()
        fun onBlogResult(blogs: ArrayList<Blog>?, jumps: ArrayList<ChannelJump>?, sorts: ArrayList<ChannelSort>?)
        fun onBlogError(throwable: Throwable?)
        /**
         * Success reports the blog id, a message and an isLike flag, while the error callback
         * carries the message but no blog id.
         */
        fun onLikeBlogSucc(blogId: Int, message: String?, isLike: Boolean)
        fun onLikeError(th: Throwable?, message: String?)
        fun onDeleteBlogSucc(blogId: Int)
        fun onDeleteError(th: Throwable?)
        fun onShareSucc(blogId: Int)
    }
}
