/*
 * Sets out the manga chapter list screen. The model loads the table of contents, reads and writes
 * the automatic-purchase switch for a book, fetches discount and balance data and charge options,
 * creates payment orders, buys single chapters, reads a chapter's content and downloads, and the
 * view is handed each result. Compared with CustomContract it adds the automatic-purchase calls
 * and single-chapter buying, and its createOrder takes no sign argument.
 */
package com.garrolin.appread.ui.contract

import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.entity.pay.ChargeItem
import com.garrolin.libservice.server.entity.pay.ChargeResult
import com.garrolin.libservice.server.entity.read.Chapter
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

interface MangaChaptersContract {
    /**
     * judgeAuto needs only a book id, while setAuto also takes state and priority strings. Nothing
     * here limits those values, so the caller must send what the server accepts. All methods
     * return nullable Observables.
     */
    interface IModel: IBaseModel {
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
     * onSubscribe passes the bought chapter together with an Int position. Only the chapter list
     * has a dedicated error callback here, so other failures have no typed error callback and
     * reach the view as text through showMessage.
     */
    interface IView: IBaseView {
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
        fun onDiscount(balance: UserAccount?)

        /**
         * 获取目录成功
         */
        fun onChapters(chapters: ArrayList<Chapter>?)

        /**
         * 章节为空
         */
        fun onChaptersEmpty()

        /**
         * 获取目录失败
         */
        fun onChaptersError(throwable: Throwable?)

        /**
         * 获取充值方式
         */
        fun onChargeList(items: ArrayList<ChargeItem>?)

        /**
         * 创建订单
         */
        fun onCreate(payment: Payment?, needCharge: Boolean)

        /**
         * 购买单章
         */
        fun onSubscribe(chapter: Chapter?, position: Int)

        /**
         * 下载结果
         */
        fun onDownloadSucc()

        /**
         * 信息
         */
        fun showMessage(msg: String?)
    }
}
