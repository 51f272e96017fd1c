/*
 * Fetches one page of message bags for MsgBagContract, filtered by bagType, by passing a
 * MsgRequest to create with a lambda that calls MsgApi.getMsgBag.
 */
package app.msg.model

import com.garrolin.appmsg.server.MsgApi
import com.garrolin.appmsg.server.entity.MsgBag
import com.garrolin.appmsg.server.request.MsgRequest
import com.garrolin.appmsg.ui.contract.MsgBagContract
import com.garrolin.libservice.server.impl.bean.ListResult
import io.reactivex.rxjava3.core.Observable

class MsgBagModel : MsgBagContract.IModel {
    override fun getMsgBag(page: Int, bagType: Int): Observable<ListResult<MsgBag>> {
        // The third argument is fixed at 15, the same value MsgListModel uses.
        val request = MsgRequest(page, bagType, 15)
        val api = api(MsgApi::class.java)
        return create(request) { api.getMsgBag(it) }
    }

}
