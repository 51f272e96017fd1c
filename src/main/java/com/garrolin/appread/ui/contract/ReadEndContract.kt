/*
 * Declares the read-end screen's contract. Its IModel repeats several requests also found in
 * NovelContract (fans, recommendations, blog list, comment like, share) alongside getDetail and
 * setAuto, each returning a nullable RxJava Observable. IView receives their results, mostly as
 * success and error pairs.
 */
package com.garrolin.appread.ui.contract

import com.garrolin.appread.server.entity.NovelDetail
import com.garrolin.appread.server.entity.result.NovelFansResult
import com.garrolin.appread.server.entity.result.NovelResult
import com.garrolin.appread.server.entity.result.RecBookResult
import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.entity.community.Blog
import com.garrolin.libservice.server.entity.community.UserFans
import com.garrolin.libservice.server.entity.read.NovelFrame
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult

import io.reactivex.rxjava3.core.Observable

interface ReadEndContract {

    interface IView : IBaseView {

        fun onNovelDetail(detail: NovelDetail?)
        fun onNovelError(error: Throwable?)

        /**
         * Receives only the resulting auto-subscribe flag; no separate error callback is declared
         * for setAuto here.
         */
        fun onAutoSubscribeReset(isAuto: Boolean)

        fun onFansList(users: ArrayList<UserFans>?)
        fun onFansError()

        /**
         * Recommendations have no error callback here, unlike onRecBooksError in NovelContract.
         */
        fun onRecBooks(books: ArrayList<NovelFrame>?)

        fun onLikeSucc(position: Int, novelId: String?, isLike: Boolean)
        fun onLikeError(msg: String?)

        fun onListResult(books: ArrayList<Blog>?)
        fun onListError()

        fun onShareSucc(prizeDay: Int)

        fun showMessage(msg: String?)
    }

    interface IModel : IBaseModel {

        /**
         * getDetail takes the novel id as a nullable String, while share takes novelId as an Int.
         */
        fun getDetail(novelId: String?): Observable<NovelResult>?

        fun setAuto(novelId: String?, chapterId: String?, status: String?): Observable<NullResult>?

        fun getFans(novelId: String?): Observable<NovelFansResult>?

        fun getRec(novelId: String?): Observable<RecBookResult>?

        fun getBlog(novelId: String?, type: Int, sort: Int, page: Int, size: Int): Observable<ListResult<Blog>>?

        fun likeComment(userId: Int, commentId: Int): Observable<NullResult>?

        fun share(novelId: Int): Observable<NullResult>?
    }
}
