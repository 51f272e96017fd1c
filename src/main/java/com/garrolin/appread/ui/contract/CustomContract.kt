/*
 * Describes the steps of buying a chosen set of chapters. The model fetches the table of contents,
 * discount and balance data and the charge options, then creates a payment order, performs the
 * purchase and downloads, and the view receives one callback per outcome. getChapters,
 * getDiscount, getChargeList and createOrder each have a success and an error callback on the
 * view, while buyCustom and download report only success. onDiscount tells the view whether a
 * recharge is needed before buying, and onCreate passes that flag again together with the created
 * payment.
 */
package com.garrolin.appread.ui.contract

import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.entity.pay.ChargeItem
import com.garrolin.libservice.server.entity.pay.ChargeResult
import com.garrolin.libservice.server.entity.read.Chapter
import com.garrolin.libservice.server.entity.read.result.ChapterResult
import com.garrolin.libservice.server.entity.read.result.DiscountResult
import com.garrolin.libservice.server.entity.read.result.DownloadResult
import com.garrolin.libservice.server.entity.user.Payment
import com.garrolin.libservice.server.entity.user.UserAccount
import com.garrolin.libservice.server.entity.user.result.PaymentResult
import com.garrolin.libservice.server.impl.bean.CodeResult

import io.reactivex.rxjava3.core.Observable

interface CustomContract {
    /**
     * Every call returns a nullable Observable, so callers must handle null before subscribing.
     * createOrder and buyCustom both take price, sign and extra as plain strings, and nothing here
     * checks their format, so callers must send values the server accepts.
     */
    interface IModel: IBaseModel {

        /**
         * 获取目录
         */
        fun getChapters(bookId: String?, volumeId: String?, sort: String?, page: String?): Observable<ChapterResult>?

        /**
         * 下载小说
         */
        fun download(bookId: String?, chapterId: String?): Observable<DownloadResult>?

        /**
         * 折扣信息
         */
        fun getDiscount(bookId: String?): Observable<DiscountResult>?

        /**
         * 获取充值方式
         */
        fun getChargeList(): Observable<ChargeResult>?

        /**
         * 生成订单
         */
        fun createOrder(bookId: String?, payType: String?, price: String?, sign: String?, extra: String?): Observable<PaymentResult>?

        /**
         * 购买书籍
         */
        fun buyCustom(bookId: String?, chapterId: String?, price: String?, sign: String?, extra: String?): Observable<CodeResult>?
    }

    /**
     * onDownload receives the book and chapter ids to download, while onDownloadSucc reports the
     * outcome as a Boolean rather than through a separate error callback. onChargeList passes the
     * charge items together with a non-null methods list of strings.
     */
    interface IView: IBaseView {
        /**
         * 获取折扣信息
         */
        fun onDiscount(balance: UserAccount?, needCharge: Boolean, isVip: Boolean)

        /**
         * 获取折扣信息
         */
        fun onDiscountError(throwable: Throwable?)

        /**
         * 获取充值方式
         */
        fun onChargeList(items: ArrayList<ChargeItem>?, methods: List<String>)

        /**
         * 获取充值方式
         */
        fun onChargeListError(throwable: Throwable?)

        /**
         * 创建订单
         */
        fun onCreate(payment: Payment?, needCharge: Boolean)

        /**
         * 创建订单
         */
        fun onCreateError(throwable: Throwable?)

        /**
         * 购买书籍成功
         */
        fun onSubscribeSucc()

        /**
         * 下载
         */
        fun onDownload(bookId: String?, chapterId: String?)

        /**
         * 下载结果
         */
        fun onDownloadSucc(result: Boolean)

        /**
         * 获取目录成功
         */
        fun onDirectory(chapters: ArrayList<Chapter>?)

        /**
         * 获取目录失败
         */
        fun onDirectoryError(throwable: Throwable?)

        /**
         * 信息
         */
        fun showMessage(msg: String?)
    }
}
