/*
 * Fetches one page of consume details by building a ConsumeRequest and handing it to the UserApi
 * call through request.create.
 */
package app.user.model

import com.garrolin.appuser.server.api.UserApi
import com.garrolin.appuser.server.entity.ConsumeDetail
import com.garrolin.appuser.server.request.ConsumeRequest
import com.garrolin.appuser.ui.contract.ConsumeDetailContract
import com.garrolin.libservice.server.impl.bean.ListResult

import io.reactivex.rxjava3.core.Observable

class ConsumeDetailModel :
    ConsumeDetailContract.IModel {

    override fun getDetail(type: Int, page: Int): Observable<ListResult<ConsumeDetail>> {
        // Only type and page come from the caller. The middle argument is the constant 15 on every
        // call.
        val request = ConsumeRequest(type, 15, page)
        val server = api(UserApi::class.java)
        return request.create { server.consumeDetails(it) }
    }
}
