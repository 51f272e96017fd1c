/*
 * Gathers the shelf screen's read time, user info, third-party info and pop-up ad. Three of the
 * four calls wrap a service method with the receiver-less create, and getAd alone builds a
 * request.
 */
package app.user.model

import com.garrolin.appuser.server.api.ShelfApi
import com.garrolin.appuser.server.entity.ReadTime
import com.garrolin.appuser.ui.contract.ShelfContract
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.entity.common.result.PopAdResult
import com.garrolin.libservice.server.entity.user.result.ThirdResult
import com.garrolin.libservice.server.entity.user.result.UserResult
import com.garrolin.libservice.server.request.PopRequest

import io.reactivex.rxjava3.core.Observable

class ShelfModel :
    ShelfContract.IModel {

    /**
     * Read time comes from ShelfApi, while user and third-party info come from ServiceApi.
     */
    override fun getReadTime(): Observable<ReadTime> {
        val server = api(ShelfApi::class.java)
        return create { server.getReadTime(it) }
    }

    override fun getUserResult(): Observable<UserResult> {
        val server = api(ServiceApi::class.java)
        return create { server.getUserInfo(it) }
    }

    override fun getThirdInfo(): Observable<ThirdResult> {
        val server = api(ServiceApi::class.java)
        return create { server.getThirdInfo(it) }
    }

    override fun getAd(): Observable<PopAdResult> {
        // The PopRequest argument is the constant 1 on every call, so the ad request carries
        // nothing from the caller.
        val request = PopRequest(1)
        val server = api(ShelfApi::class.java)
        return request.create { server.getPop(it) }
    }
}
