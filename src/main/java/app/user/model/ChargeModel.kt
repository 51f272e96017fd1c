/*
 * Supplies the charge screen with four request streams: the charge list, order creation, upgrade
 * information and the user account. Each method gets a service interface from api and returns the
 * Observable built by create, passing the lambda argument straight into the matching service call.
 * The class holds no fields, so the calls share no state and can be made in any order.
 */
package app.user.model

import com.garrolin.appuser.server.api.UserApi
import com.garrolin.appuser.server.entity.result.UpGradeResult
import com.garrolin.appuser.ui.contract.ChargeContract
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.entity.pay.ChargeResult
import com.garrolin.libservice.server.entity.user.result.AccountResult
import com.garrolin.libservice.server.entity.user.result.PaymentResult
import com.garrolin.libservice.server.request.CreateOrderRequest

import io.reactivex.rxjava3.core.Observable

class ChargeModel :
    ChargeContract.IModel {

    /**
     * The charge list, upgrade info and account calls build no request object and use the
     * receiver-less create; only createOrder sends caller data.
     */
    override fun getChargeList(): Observable<ChargeResult> {
        val server = api(ServiceApi::class.java)
        return create { server.chargeList(it) }
    }

    override fun createOrder(
        orderType: String?,
        productId: String?,
        chapterIds: String?,
        novelId: String?,
        version: String?
    ): Observable<PaymentResult> {
        // The constructor takes its arguments in a different order from the method: productId,
        // orderType, version, chapterIds, novelId. Because all five are String?, a reordering in
        // either list would swap fields without any compile error.
        val request = CreateOrderRequest(
            productId,
            orderType,
            version,
            chapterIds,
            novelId
        )
        val server = api(ServiceApi::class.java)
        return request.create { server.createOrder(it) }
    }

    override fun upGradeInfo(): Observable<UpGradeResult> {
        val server = api(UserApi::class.java)
        return create { server.upgradeInfo(it) }
    }

    override fun getUserAccount(): Observable<AccountResult> {
        val server = api(ServiceApi::class.java)
        return create { server.getAccount(it) }
    }
}
