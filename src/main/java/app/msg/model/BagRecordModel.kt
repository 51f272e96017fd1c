/*
 * Supplies bag-record pages for BagRecordContract by building a PageRequest and passing it to
 * create with a lambda that calls MsgApi.bagRecord, returning that Observable unchanged.
 */
package app.msg.model

import com.garrolin.appmsg.server.MsgApi
import com.garrolin.appmsg.server.entity.BagRecord
import com.garrolin.appmsg.ui.contract.BagRecordContract
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.request.PageRequest
import io.reactivex.rxjava3.core.Observable

class BagRecordModel: BagRecordContract.IModel {
    override fun bagRecord(page: Int): Observable<ListResult<BagRecord>> {
        // The second argument is fixed at 20 here, while MsgModel passes 15; only page varies per
        // call.
        val request = PageRequest(page, 20)
        val api = api(MsgApi::class.java)
        return create(request) { api.bagRecord(it) }
    }
}
