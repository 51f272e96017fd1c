/*
 * Turns each call of the manga chapter list's model contract into one network request. Every
 * method packs its nullable arguments into a request object and gets an endpoint interface through
 * api() for ReadApi or ServiceApi. It then returns the Observable that create builds around a
 * lambda calling that endpoint. The class has no fields, so calls share no state and any order
 * between them is up to the caller.
 */
package app.read.model

import com.garrolin.appread.server.ReadApi
import com.garrolin.appread.server.request.BuyRequest
import com.garrolin.appread.server.request.NovelAutoRequest
import com.garrolin.appread.server.request.ReadRequest
import com.garrolin.appread.ui.contract.MangaChaptersContract
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.entity.pay.ChargeResult
import com.garrolin.libservice.server.entity.read.Chapter
import com.garrolin.libservice.server.entity.read.result.AutoResult
import com.garrolin.libservice.server.entity.read.result.ChapterResult
import com.garrolin.libservice.server.entity.read.result.DiscountResult
import com.garrolin.libservice.server.entity.read.result.DownloadResult
import com.garrolin.libservice.server.entity.user.result.PaymentResult
import com.garrolin.libservice.server.impl.bean.CodeResult
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.ChapterListRequest
import com.garrolin.libservice.server.request.CreateOrderRequest
import com.garrolin.libservice.server.request.DownloadRequest
import com.garrolin.libservice.server.request.NovelRequest
import io.reactivex.rxjava3.core.Observable

class MangaChaptersModelImpl : MangaChaptersContract.IModel {

    override fun buySingle(
        novelId: String?,
        chapterId: String?,
        segmentId: String?,
        payType: String?,
        payMethod: String?
    ): Observable<CodeResult> {
        // Values reach the constructor in parameter order, and the purchase goes through ReadApi
        // while createOrder below goes through ServiceApi.
        val request = BuyRequest(novelId, chapterId, segmentId, payType, payMethod)
        val api = api(ReadApi::class.java)
        return create(request) { api.buyChapters(it) }
    }

    override fun createOrder(
        novelId: String?,
        chapterId: String?,
        segmentId: String?,
        paySource: String?
    ): Observable<PaymentResult> {
        // The constructor order is not the parameter order: chapterId comes before novelId, and
        // paySource comes before segmentId. All are String?, so swapping them would still compile.
        val request = CreateOrderRequest(chapterId, novelId, paySource, segmentId)
        val api = api(ServiceApi::class.java)
        return create(request) { api.createOrder(it) }
    }

    override fun getChapters(
        novelId: String?,
        sort: String?,
        offset: String?,
        limit: String?
    ): Observable<ChapterResult> {
        // offset and limit are forwarded as the caller's strings, with no defaults or paging
        // arithmetic applied here.
        val request = ChapterListRequest(novelId, sort, offset, limit)
        val api = api(ReadApi::class.java)
        return create(request) { api.getChapters(it) }
    }

    override fun setAuto(
        novelId: String?,
        chapterId: String?,
        segmentId: String?
    ): Observable<NullResult> {
        // Sends the chapter and segment along with the novel, while judgeAuto below asks by novel
        // id alone.
        val request = NovelAutoRequest(novelId, chapterId, segmentId)
        val api = api(ReadApi::class.java)
        return create(request) { api.setAutoSubscribe(it) }
    }

    override fun download(
        novelId: String?,
        chapterId: String?
    ): Observable<DownloadResult> {
        val request = DownloadRequest(novelId, chapterId)
        val api = api(ServiceApi::class.java)
        return create(request) { api.downloadChapters(it) }
    }

    override fun readContent(novelId: String?, segmentId: String?): Observable<Chapter> {
        val request = ReadRequest(novelId, segmentId)
        val api = api(ReadApi::class.java)
        return create(request) { api.getContent(it) }
    }

    override fun getChargeList(): Observable<ChargeResult> {
        val api = api(ServiceApi::class.java)
        // This is the form of create that takes no request object; the lambda still forwards the
        // value create hands it.
        return create { api.chargeList(it) }
    }

    override fun getDiscount(novelId: String?): Observable<DiscountResult> {
        val request = NovelRequest(novelId)
        val api = api(ServiceApi::class.java)
        return create(request) { api.getDiscount(it) }
    }

    override fun judgeAuto(novelId: String?): Observable<AutoResult> {
        val request = NovelRequest(novelId)
        // This uses the same NovelRequest shape as getDiscount, but it goes to ReadApi instead of
        // ServiceApi.
        val api = api(ReadApi::class.java)
        return create(request) { api.judgeAuto(it) }
    }
}
