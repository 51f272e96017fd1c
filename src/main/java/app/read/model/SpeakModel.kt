/*
 * Each endpoint method builds a request object, gets a fresh Retrofit proxy for ReadApi or
 * ServiceApi, and passes create a lambda that calls the proxy with the map create supplies. All
 * three create forms end in RxUtilsKtx.create, so every ServerResult reply comes back as an
 * Observable of its payload type. Book detail, chapter list, content and chapter purchase use
 * ReadApi; price list, orders, discounts and downloads use ServiceApi.
 */
package app.read.model

import com.garrolin.appread.server.ReadApi
import com.garrolin.appread.server.entity.result.NovelResult
import com.garrolin.appread.server.request.BuyRequest
import com.garrolin.appread.server.request.ReadRequest
import com.garrolin.appread.ui.contract.SpeakContract
import com.garrolin.libbase.server.RxUtilsKtx
import com.garrolin.libbase.server.ServerManager
import com.garrolin.libbase.server.ServerResult
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.entity.pay.ChargeResult
import com.garrolin.libservice.server.entity.read.Chapter
import com.garrolin.libservice.server.entity.read.result.ChapterResult
import com.garrolin.libservice.server.entity.read.result.DiscountResult
import com.garrolin.libservice.server.entity.read.result.DownloadResult
import com.garrolin.libservice.server.entity.user.result.PaymentResult
import com.garrolin.libservice.server.impl.bean.CodeResult
import com.garrolin.libservice.server.request.ChapterListRequest
import com.garrolin.libservice.server.request.CreateOrderRequest
import com.garrolin.libservice.server.request.DownloadRequest
import com.garrolin.libservice.server.request.NovelRequest
import io.reactivex.rxjava3.core.Observable

/**
 * Model of the listen screen: book detail, chapter list and content, purchases and downloads.
 */
class SpeakModel : SpeakContract.IModel {
    // IBaseModel's defaults restated: Kotlin reaches them through the Java contract by a DefaultImpls
    // class that a Java interface does not have.
    override fun <T : Any> api(clazz: Class<T>): T = ServerManager.get().getRetrofit().create(clazz)

    /**
     * This form takes no request object and is used by getChargeList; the mapper still receives a
     * string map from RxUtilsKtx.
     */
    override fun <T : Any> create(mapper: Function<Map<String, String>, ObservableSource<ServerResult<T>>>): Observable<T> =
        RxUtilsKtx.create(mapper)

    /**
     * This form takes a request object o; RxUtilsKtx gets both and supplies the map the mapper
     * receives.
     */
    override fun <T : Any> create(o: Any?, mapper: Function<Map<String, String>, ObservableSource<ServerResult<T>>>): Observable<T> =
        RxUtilsKtx.create(o, mapper)

    /**
     * The extension form behind request.create(api::endpoint) in the other models: the receiver
     * becomes o, and the Kotlin function is wrapped in an Rx Function to match the Java signature.
     */
    override fun <T : Any> Any?.create(mapper: (Map<String, String>) -> ObservableSource<ServerResult<T>>): Observable<T> =
        RxUtilsKtx.create(this, Function { mapper(it) })

    override fun getBookDetail(bookId: String?): Observable<NovelResult> {
        val request = NovelRequest(bookId)
        val api = api(ReadApi::class.java)
        // The lambda defers the call: getNovelDetail runs only when create applies it to the map.
        return create(request) { api.getNovelDetail(it) }
    }

    override fun readContent(bookId: String?, chapterId: String?): Observable<Chapter> {
        val request = ReadRequest(bookId, chapterId)
        val api = api(ReadApi::class.java)
        return create(request) { api.getContent(it) }
    }

    override fun getChapters(bookId: String?, order: String?, pageNo: String?, pageSize: String?): Observable<ChapterResult> {
        // ChapterListRequest takes bookId last, after order, pageNo and pageSize, so the arguments
        // are reordered here; the paging values travel as strings.
        val request = ChapterListRequest(order, pageNo, pageSize, bookId)
        val api = api(ReadApi::class.java)
        return create(request) { api.getChapters(it) }
    }

    /**
     * Sends no book or user values, so it uses the create form without a request.
     */
    override fun getChargeList(): Observable<ChargeResult> {
        val api = api(ServiceApi::class.java)
        return create { api.chargeList(it) }
    }

    /**
     * payType is the order's view type and couponId its pay channel.
     */
    override fun createOrder(productId: String?, payType: String?, couponId: String?, bookId: String?): Observable<PaymentResult> {
        // CreateOrderRequest puts payType first and productId second, unlike this method's
        // parameter order.
        val request = CreateOrderRequest(payType, productId, couponId, bookId)
        val api = api(ServiceApi::class.java)
        return create(request) { api.createOrder(it) }
    }

    /**
     * Buys endId chapters from startId on; payType is the view type and couponId the consume type.
     */
    override fun buyChapters(bookId: String?, startId: String?, endId: String?, payType: String?, couponId: String?): Observable<CodeResult> {
        // BuyRequest takes payType, couponId, bookId, startId, endId in that order; unlike the
        // other purchase steps, this one goes through ReadApi.
        val request = BuyRequest(payType, couponId, bookId, startId, endId)
        val api = api(ReadApi::class.java)
        return create(request) { api.buyChapters(it) }
    }

    override fun getDiscount(bookId: String?): Observable<DiscountResult> {
        // Reuses NovelRequest, the same book-id request as getBookDetail, but sends it to
        // ServiceApi.
        val request = NovelRequest(bookId)
        val api = api(ServiceApi::class.java)
        return create(request) { api.getDiscount(it) }
    }

    /**
     * Downloads the chapters whose ids are listed (comma separated) in chapterIds.
     */
    override fun download(chapterIds: String?, bookId: String?): Observable<DownloadResult> {
        // chapterIds is passed as one string, untouched, ahead of bookId.
        val request = DownloadRequest(chapterIds, bookId)
        val api = api(ServiceApi::class.java)
        return create(request) { api.downloadChapters(it) }
    }
}
