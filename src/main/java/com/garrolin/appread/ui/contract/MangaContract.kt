/*
 * Covers the whole manga reading screen. The model adds the book to the shelf, loads its details
 * and table of contents, and reports the start and end of a reading session, of each chapter and
 * of periodic progress. It also handles the automatic-purchase switch, discount, charging, order
 * creation, single-chapter buying, content reading and downloads. The view receives these results
 * and also drives page display: it loads the current chapter's pages, extends the page list
 * towards the previous or next chapter, and is told which page and chapter are shown. Start and
 * end calls come in pairs, for the book and for each chapter.
 */
package com.garrolin.appread.ui.contract

import com.garrolin.appread.server.entity.ChapterStart
import com.garrolin.appread.server.entity.NovelDetail
import com.garrolin.appread.server.entity.ReadStart
import com.garrolin.appread.server.entity.result.NovelResult
import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.entity.pay.ChargeItem
import com.garrolin.libservice.server.entity.pay.ChargeResult
import com.garrolin.libservice.server.entity.read.Chapter
import com.garrolin.libservice.server.entity.read.MangaPage
import com.garrolin.libservice.server.entity.read.result.AutoResult
import com.garrolin.libservice.server.entity.read.result.ChapterResult
import com.garrolin.libservice.server.entity.read.result.DiscountResult
import com.garrolin.libservice.server.entity.read.result.DownloadResult
import com.garrolin.libservice.server.entity.user.Payment
import com.garrolin.libservice.server.entity.user.UserAccount
import com.garrolin.libservice.server.entity.user.result.PaymentResult
import com.garrolin.libservice.server.impl.bean.CodeResult
import com.garrolin.libservice.server.impl.bean.NullResult

import io.reactivex.rxjava3.core.Observable

interface MangaContract {
    /**
     * Argument types are mixed. Most ids travel as nullable strings, including the vipGroud, isVip
     * and isAuthorize arguments of chapterStart, while reportChapter takes an Int chapter id and
     * progress and chapterEnd takes two Booleans, so converting between these forms is left to the
     * implementer. readStart names its source arguments from_book_id and from_source, while
     * readEnd and chapterStart use camel-case fromBookId and fromSource. readEnd also needs a
     * readId besides the book id. Every method returns a nullable Observable, so callers must
     * check for null before subscribing.
     */
    interface IModel: IBaseModel {
        /**
         * 添加书架
         */
        fun addShelf(bookId: String?): Observable<NullResult>?

        /**
         * 基本信息
         */
        fun getBookDetail(bookId: String?): Observable<NovelResult>?

        /**
         * 小说开始阅读
         */
        fun readStart(bookId: String?, from: String?, from_book_id: String?, from_source: String?): Observable<ReadStart>?

        /**
         * 结束阅读
         */
        fun readEnd(bookId: String?, readId: String?, from: String?, fromBookId: String?, fromSource: String?): Observable<NullResult>?

        /**
         * 章节开始阅读
         */
        fun chapterStart(bookId: String?, chapterId: String?, vipGroud: String?, isVip: String?, isAuthorize: String?, fromBookId: String?, fromSource: String?): Observable<ChapterStart>?

        /**
         * 结束阅读章节
         */
        fun chapterEnd(bookId: String?, chapterId: String?, chapterName: String?, behaviorType: Boolean, isListenAdsEnd: Boolean): Observable<NullResult>?

        /**
         * 定时上报
         */
        fun reportChapter(chapterId: Int, progress: Int): Observable<NullResult>?

        /**
         * 获取目录
         */
        fun getChapters(bookId: String?, volumeId: String?, sort: String?, page: String?): Observable<ChapterResult>?

        /**
         * 获取自动购买
         */
        fun judgeAuto(bookId: String?): Observable<AutoResult>?

        /**
         * 设置自动购买
         */
        fun setAuto(bookId: String?, state: String?, priority: String?): Observable<NullResult>?

        /**
         * 下载小说
         */
        fun download(bookId: String?, chapterId: String?): Observable<DownloadResult>?

        /**
         * 折扣信息
         */
        fun getDiscount(bookId: String?): Observable<DiscountResult>?

        /**
         * 阅读
         */
        fun readContent(bookId: String?, chapterId: String?): Observable<Chapter>?

        /**
         * 获取充值方式
         */
        fun getChargeList(): Observable<ChargeResult>?

        /**
         * 生成订单
         */
        fun createOrder(bookId: String?, payType: String?, price: String?, extra: String?): Observable<PaymentResult>?

        /**
         * 购买书籍
         */
        fun buySingle(bookId: String?, chapterId: String?, price: String?, sign: String?, extra: String?): Observable<CodeResult>?
    }

    /**
     * onDirectory carries, besides the chapter list, a title, the book name, an isEnd flag, the
     * current chapter and a hold flag, and onDiscount pairs the balance with the current chapter,
     * so the view receives the chapter context with each result. onChapterLocked reports a chapter
     * that must be bought before it is shown. loadContent, loadCurrent, scrollPre and scrollNext
     * split display into loading a chapter, showing its pages and extending the page list
     * backwards or forwards with a success flag and an addedSize count. onMangaPageChanged reports
     * the page list, index and chapter id together.
     */
    interface IView: IBaseView {
        /**
         * 书籍详情信息
         */
        fun onDetailSucc(detail: NovelDetail?)

        /**
         * 开始阅读成功
         */
        fun onReadStart(readStart: ReadStart?)

        /**
         * 开始章节阅读成功
         */
        fun onChapterStart(chapterStart: ChapterStart?)

        /**
         * 自动购买开关成功
         */
        fun onAutoSubscribe(result: Boolean)

        /**
         * 开启自动购买成功
         */
        fun onAutoSubscribeReset(result: Boolean)

        /**
         * 获取折扣信息
         */
        fun onDiscount(balance: UserAccount?, current: Chapter?)

        /**
         * 获取目录成功
         */
        fun onDirectory(chapters: ArrayList<Chapter>?, title: String?, bookName: String?, isEnd: Boolean, current: Chapter?, hold: Boolean)


        /**
         * 获取充值方式
         */
        fun onChargeList(items: ArrayList<ChargeItem>?)

        /**
         * 创建订单
         */
        fun onCreate(payment: Payment?, needCharge: Boolean)

        /**
         * 完结全本自动购买
         */
        fun onAutoNewReset(result: Boolean)

        /**
         * 购买单章
         */
        fun onSubscribe(chapter: Chapter?, position: Int)

        /**
         * 下载结果
         */
        fun onDownloadSucc()

        /**
         * 加入书架
         */
        fun addShelf(result: Boolean)

        /**
         * 需要购买章节
         */
        fun onChapterLocked(chapter: Chapter?)

        /**
         * 提示
         */
        fun showMessage(msg: String?)

        /**
         * 加载内容
         */
        fun loadContent(chapter: Chapter?)

        /**
         * 加载当前内容
         */
        fun loadCurrent(pages: ArrayList<MangaPage>?)

        /**
         * 上一章
         */
        fun scrollPre(pages: ArrayList<MangaPage>?, isSucc: Boolean, addedSize: Int)

        /**
         * 下一章
         */
        fun scrollNext(pages: ArrayList<MangaPage>?, isSucc: Boolean, addedSize: Int)

        /**
         * 刷新上一页
         */
        fun updatePrePage(addedSize: Int)

        /**
         * 刷新下一页
         */
        fun updateNextPage(addedSize: Int)

        /**
         * 页面变化
         */
        fun onMangaPageChanged(mangaPages: ArrayList<MangaPage>?, index: Int, chapterId: String?)
    }
}
