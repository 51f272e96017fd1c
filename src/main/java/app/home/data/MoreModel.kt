/*
 * Requests one page of "more" items from HomeApi, passing the caller's type and page with a fixed
 * count.
 */
package app.home.data

import com.garrolin.apphome.server.HomeApi
import com.garrolin.apphome.server.entity.result.MoreResult
import com.garrolin.apphome.server.request.MoreRequest
import com.garrolin.apphome.ui.contract.MoreContract
import io.reactivex.rxjava3.core.Observable

class MoreModel : MoreContract.IModel {

    override fun getMore(type: Int, page: Int): Observable<MoreResult> {
        // The type is converted to text, so getMore(3, 2) builds MoreRequest("3", 2, 15).
        val request = MoreRequest(type.toString(), page, 15)
        val homeApi = api(HomeApi::class.java)
        return create(request) { homeApi.getMore(it) }
    }
}
