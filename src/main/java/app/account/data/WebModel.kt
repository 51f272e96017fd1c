/*
 * Groups the payment and reward calls used by a web screen into Observables. Methods that need
 * input build a request (AddRewardRequest, CreateOrderRequest, MemberRequest) and pass it to
 * create. getUserAccount and getUserResult call create with only a lambda and send no request
 * body.
 */
package app.account.data

import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.entity.pay.MemberResult
import com.garrolin.libservice.server.entity.user.result.AccountResult
import com.garrolin.libservice.server.entity.user.result.PaymentResult
import com.garrolin.libservice.server.entity.user.result.UserResult
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.AddRewardRequest
import com.garrolin.libservice.server.request.CreateOrderRequest
import com.garrolin.libservice.server.request.MemberRequest
import com.garrolin.libservice.ui.contract.WebContract
import io.reactivex.rxjava3.core.Observable

class WebModel : WebContract.IModel {
    override fun addReward(): Observable<NullResult> {
        // The reward request always carries the fixed value "2". The caller supplies nothing.
        val params = AddRewardRequest("2")
        val api = api(ServiceApi::class.java)
        return create(params) {
            api.addReward(it)
        }
    }

    override fun createChargeOrder(
        gameId: String?,
        origin: String?,
        productId: String?,
        extra: String?
    ): Observable<PaymentResult> {
        // The constructor order differs from the parameter order: origin comes first, then gameId,
        // extra and productId. Swapping these while editing would send the values in the wrong
        // fields without a compile error, since all four are String?.
        val params = CreateOrderRequest(origin, gameId, extra, productId)
        val api = api(ServiceApi::class.java)
        return create(params) {
            api.createOrder(it)
        }
    }

    override fun getUserAccount(): Observable<AccountResult> {
        val api = api(ServiceApi::class.java)
        // This overload of create takes no request, so these two calls depend only on what create
        // itself supplies to the lambda.
        return create {
            api.getAccount(it)
        }
    }

    override fun getUserResult(): Observable<UserResult> {
        val api = api(ServiceApi::class.java)
        return create {
            api.getUserInfo(it)
        }
    }

    override fun createOrder(memberId: Int, origin: String?): Observable<MemberResult> {
        // memberId is an Int here but is sent as text, for example 12 becomes "12". origin passes
        // through unchanged.
        val params = MemberRequest(memberId.toString(), origin)
        val api = api(ServiceApi::class.java)
        return create(params) {
            api.chargeMember(it)
        }
    }
}
