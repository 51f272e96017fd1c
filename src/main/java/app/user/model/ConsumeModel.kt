/*
 * Fetches one page of consume records by wrapping the page number in a PageRequest and passing it,
 * with the bound UserApi consumes method, to create.
 */
package app.user.model

import com.garrolin.appuser.server.api.UserApi
import com.garrolin.appuser.server.entity.result.Consume
import com.garrolin.appuser.ui.contract.ConsumeContract
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.request.PageRequest

import io.reactivex.rxjava3.core.Observable

class ConsumeModel : ConsumeContract.IModel {
    override fun getConsumes(page: Int): Observable<ListResult<Consume>> {
        return create(PageRequest(page), api(UserApi::class.java)::consumes)
    }
}
