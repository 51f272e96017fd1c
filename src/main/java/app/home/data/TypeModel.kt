/*
 * Fetches sort parameters for one type string through ServiceApi, returning them as an Observable.
 */
package app.home.data

import com.garrolin.apphome.ui.contract.TypeContract
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.entity.home.SortParamResult
import com.garrolin.libservice.server.request.SortParamsRequest
import io.reactivex.rxjava3.core.Observable

class TypeModel : TypeContract.IModel {

    override fun getSortParam(type: String?): Observable<SortParamResult> {
        // The first argument is fixed at 0 and the caller's string goes in the last slot, so
        // getSortParam("a") builds SortParamsRequest(0, 1, 99, "a").
        val request = SortParamsRequest(0, 1, 99, type)
        val serviceApi = api(ServiceApi::class.java)
        return create(request) { serviceApi.getSortParams(it) }
    }
}
