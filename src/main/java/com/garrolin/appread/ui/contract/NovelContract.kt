/*
 * Declares both sides of a novel detail screen as plain interfaces with no state. IModel turns
 * each server request into a nullable RxJava Observable of a result wrapper, so a caller has to
 * handle both a null return and an emitted error. Those requests cover book detail, chapter list,
 * shelf add, fans, recommendations, shortage list, discount, order creation, single, multi-chapter
 * and full purchase, charge list, report and share. IView receives the outcomes, mostly as success
 * and error pairs named after the request, such as onDetailSucc and onDetailError for
 * getBookDetail.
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
import com.garrolin.libservice.server.entity.pay.ChargeItem
import com.garrolin.libservice.server.entity.pay.ChargeResult
import com.garrolin.libservice.server.entity.read.Chapter
import com.garrolin.libservice.server.entity.read.NovelFrame
import com.garrolin.libservice.server.entity.read.result.ChapterResult
import com.garrolin.libservice.server.entity.read.result.DiscountResult
import com.garrolin.libservice.server.entity.read.result.DownloadResult
import com.garrolin.libservice.server.entity.user.Payment
import com.garrolin.libservice.server.entity.user.UserAccount
import com.garrolin.libservice.server.entity.user.result.PaymentResult
import com.garrolin.libservice.server.impl.bean.CodeResult
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult

import io.reactivex.rxjava3.core.Observable

/**
 * Nests IView and IModel so a screen and its data source are referenced together as
 * NovelContract.IView and NovelContract.IModel.
 */
interface NovelContract {

    interface IView : IBaseView {

        /**
         * Receives a page of blog posts, which may be null; onListError takes no argument, so the
         * cause of a failure is not passed on.
         */
        fun onListResult(books: ArrayList<Blog>?)
        fun onListError()

        fun onDetailSucc(novelDetail: NovelDetail?)
        fun onDetailError(error: Throwable?)

        fun onShellSucc()
        fun onShellError(error: Throwable?)

        fun onChapterDownload(orderId: String?, novelId: String?)

        /**
         * hasMore flags whether more chapters follow; an empty result has its own callback,
         * onChaptersEmpty, separate from onChaptersError.
         */
        fun onChapters(chapters: ArrayList<Chapter>?, hasMore: Boolean)
        fun onChaptersEmpty()
        fun onChaptersError(error: Throwable?)

        /**
         * Carries the list position of the liked item with the novel id and the resulting like
         * state, while a failure arrives only as a message string in onLikeError.
         */
        fun onLikeSucc(position: Int, novelId: String?, isLike: Boolean)
        fun onLikeError(msg: String?)

        fun onFansList(users: ArrayList<UserFans>?)
        fun onFansError()

        fun onRecBooks(books: ArrayList<NovelFrame>?)
        fun onRecBooksError()

        fun onShortage(frames: ArrayList<NovelFrame>?)

        fun onBuyError(error: Throwable?)
        fun onBuySucc(msg: String?)

        fun onCreate(detail: Payment?, isVip: Boolean)
        fun onCreateError(error: Throwable?)

        /**
         * Unlike most callbacks here, both lists are non-nullable: the ChargeItem list and the
         * sdk_channel strings.
         */
        fun onChargeList(moneylist: ArrayList<ChargeItem>, sdk_channel: ArrayList<String>)
        fun onChargeListError(error: Throwable?)

        fun onShareSucc(prizeDay: Int)

        fun onDiscount(account: UserAccount?, isVip: Boolean)

        fun onDownload()

        fun onReadChapter(chapter: Chapter?)

        fun showMessage(msg: String?)
    }

    interface IModel : IBaseModel {

        /**
         * page and size select one page of blog posts; type and sort are passed through as plain
         * integers.
         */
        fun getBlog(novelId: String?, type: Int, sort: Int, page: Int, size: Int): Observable<ListResult<Blog>>?

        fun getBookDetail(novelId: String?): Observable<NovelResult>?

        fun addShell(novelId: String?): Observable<NullResult>?

        fun download(novelId: String?, chapterId: String?): Observable<DownloadResult>?

        fun getChapters(novelId: String?): Observable<ChapterResult>?

        fun likeComment(userId: Int, commentId: Int): Observable<NullResult>?

        fun getFans(novelId: String?): Observable<NovelFansResult>?

        fun getRec(novelId: String?, isVip: Boolean): Observable<RecBookResult>?

        fun getShortage(novelId: String?): Observable<ListResult<NovelFrame>>?

        fun getDiscount(chaptersId: String?): Observable<DiscountResult>?

        fun createOrder(chaptersId: String?, novelId: String?, chapterId: String?, four_chaptersId: String?, five_chaptersId: String?): Observable<PaymentResult>?

        fun buySingle(novelId: String?, chapterId: String?, curPrice: String?, order_text: String?, couponsId: String?): Observable<CodeResult>?

        fun buyChapters(chapterIds: String?, chapterPrice: String?, novelId: String?): Observable<CodeResult>?

        fun buyFull(novelId: String?): Observable<CodeResult>?

        fun getChargeList(): Observable<ChargeResult>?

        fun reportNovel(novelId: Int, type: Int): Observable<NullResult>?

        fun share(novelId: Int): Observable<NullResult>?
    }
}
