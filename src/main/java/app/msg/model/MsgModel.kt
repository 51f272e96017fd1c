/*
 * Loads one page of message channels for MsgContract by wrapping a PageRequest and a call to
 * MsgApi.getMsgChannel in create.
 */
package app.msg.model

import com.garrolin.appmsg.server.MsgApi
import com.garrolin.appmsg.server.entity.MsgChannel
import com.garrolin.appmsg.ui.contract.MsgContract
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.request.PageRequest
import io.reactivex.rxjava3.core.Observable

class MsgModel: MsgContract.IModel {
    override fun msgChannel(page: Int): Observable<ListResult<MsgChannel>> {
        // Uses 15 as the second argument, unlike the 20 in BagRecordModel.
        val request = PageRequest(page, 15)
        val api = api(MsgApi::class.java)
        return create(request) {
            api.getMsgChannel(it)
        }
    }
}
