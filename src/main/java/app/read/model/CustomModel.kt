/*
 * Backs CustomContract. Its chapter listing and download match ChaptersModel, and the remaining
 * methods cover charge options, novel discount, order creation and custom chapter purchase. Every
 * method asks api for ReadApi or ServiceApi, wraps a request in create with a lambda calling one
 * endpoint, and returns the resulting Observable without keeping state. The model enforces no call
 * order between these steps, so any sequencing such as loading charges before creating an order is
 * up to the caller.
 */
package app.read.model

import com.garrolin.appread.server.ReadApi
import com.garrolin.appread.server.request.CustomBuyRequest
import com.garrolin.appread.ui.contract.CustomContract
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.entity.pay.ChargeResult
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

class CustomModel : CustomContract.IModel {
    override fun getChapters(id: String?, type: String?, position: String?, end: String?): Observable<ChapterResult> {
        val request = ChapterListRequest(id, type, position, end)
        val api = api(ReadApi::class.java)
        return create(request) { api.getChapters(it) }
    }

    override fun download(id: String?, type: String?): Observable<DownloadResult> {
        val request = DownloadRequest(id, type)
        val api = api(ServiceApi::class.java)
        return create(request) { api.downloadChapters(it) }
    }

    override fun getChargeList(): Observable<ChargeResult> {
        val api = api(ServiceApi::class.java)
        // No request object is built here; the lambda receives whatever create supplies as it and
        // forwards that value to chargeList.
        return create { api.chargeList(it) }
    }

    override fun getDiscount(novelId: String?): Observable<DiscountResult> {
        val request = NovelRequest(novelId)
        val api = api(ServiceApi::class.java)
        return create(request) { api.getDiscount(it) }
    }

    override fun createOrder(amountId: String?, myAmount: String?, payChannel: String?, couponId: String?, activityId: String?): Observable<PaymentResult> {
        // CreateOrderRequest takes its arguments in a different order than this method: myAmount
        // first, then amountId, activityId, payChannel and couponId. Reordering either list must
        // keep this mapping by name.
        val request = CreateOrderRequest(myAmount, amountId, activityId, payChannel, couponId)
        val api = api(ServiceApi::class.java)
        return create(request) { api.createOrder(it) }
    }

    override fun buyCustom(novelId: String?, changeId: String?, amount: String?, payChannel: String?, remark: String?): Observable<CodeResult> {
        val request = CustomBuyRequest(novelId, changeId, amount, payChannel, remark)
        val api = api(ReadApi::class.java)
        return create(request) { api.buyCustomChapters(it) }
    }

}
