/*
 * Implements the MineContact model, where each method wraps one service call in an Observable made
 * by create. getMsg and getRec go to UserApi, and every other method goes to ServiceApi. paramPay
 * is the only method that builds a request; the rest pass create just a lambda that forwards its
 * argument.
 */
package app.user.model

import com.garrolin.appuser.server.api.UserApi
import com.garrolin.appuser.server.entity.MsgNum
import com.garrolin.appuser.server.entity.UserRecList
import com.garrolin.appuser.ui.contract.MineContact
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.request.ValueParamRequest
import com.garrolin.libservice.server.entity.common.ValueParams
import com.garrolin.libservice.server.entity.user.FreshResult
import com.garrolin.libservice.server.entity.user.WxServiceResult
import com.garrolin.libservice.server.entity.user.result.AccountResult
import com.garrolin.libservice.server.entity.user.result.ThirdResult
import com.garrolin.libservice.server.entity.user.result.UserResult
import com.garrolin.libservice.server.impl.bean.ListResult
import io.reactivex.rxjava3.core.Observable

class MineModel : MineContact.IModel {

    /**
     * Message counts come from UserApi.getMsg, not ServiceApi.
     */
    override fun getMsg(): Observable<MsgNum> {
        val service = api(UserApi::class.java)
        return create { service.getMsg(it) }
    }

    /**
     * UserApi.mineRec returns a ListResult of UserRecList.
     */
    override fun getRec(): Observable<ListResult<UserRecList>> {
        val service = api(UserApi::class.java)
        return create { service.mineRec(it) }
    }

    override fun getThirdInfo(): Observable<ThirdResult> {
        val service = api(ServiceApi::class.java)
        return create { service.getThirdInfo(it) }
    }

    /**
     * Makes the same ServiceApi.getAccount call as AccountModel.getUserAccount.
     */
    override fun getUserAccount(): Observable<AccountResult> {
        val service = api(ServiceApi::class.java)
        return create { service.getAccount(it) }
    }

    override fun getUserResult(): Observable<UserResult> {
        val service = api(ServiceApi::class.java)
        return create { service.getUserInfo(it) }
    }

    override fun isFresh(): Observable<FreshResult> {
        val service = api(ServiceApi::class.java)
        return create { service.isFresh(it) }
    }

    /**
     * Asks valueParams for the single fixed key "pay_default_channel" and for no other key.
     */
    override fun paramPay(): Observable<ValueParams>? {
        val request = ValueParamRequest("pay_default_channel")
        val service = api(ServiceApi::class.java)
        return create(request) {
            service.valueParams(it)
        }
    }

    /**
     * Like the getters above, it sends no request body of its own.
     */
    override fun paramService(): Observable<WxServiceResult>? {
        val service = api(ServiceApi::class.java)
        return create { service.serviceWx(it) }
    }
}
