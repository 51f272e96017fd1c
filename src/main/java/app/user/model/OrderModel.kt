/*
 * Implements OrderContract.IModel with one paged request: getOrders puts the page into a
 * PageRequest and sends it to UserApi.orders through create.
 */
package app.user.model

import com.garrolin.appuser.server.api.UserApi
import com.garrolin.appuser.server.entity.Order
import com.garrolin.appuser.ui.contract.OrderContract
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.request.PageRequest
import io.reactivex.rxjava3.core.Observable

class OrderModel : OrderContract.IModel {

    override fun getOrders(page: Int): Observable<ListResult<Order>> {
        // Only the page is given here, whereas GroupManageModel.getGroups passes two values to
        // PageRequest.
        val request = PageRequest(page)
        val service = api(UserApi::class.java)
        return create(request) {
            service.orders(it)
        }
    }

}
