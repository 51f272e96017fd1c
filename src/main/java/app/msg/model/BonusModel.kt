/*
 * Backs BonusContract with five calls about one bag, identified by bagId: rank, detail, opening,
 * reading chat and posting chat. Each method builds a request, gets a MsgApi instance from api,
 * and returns the Observable that create produces from that request and a lambda forwarding it to
 * the matching MsgApi method. The methods share no state, so they can be called in any order.
 */
package app.msg.model

import com.garrolin.appmsg.server.MsgApi
import com.garrolin.appmsg.server.entity.BagDetail
import com.garrolin.appmsg.server.entity.BonusUser
import com.garrolin.appmsg.server.entity.ClickResult
import com.garrolin.appmsg.server.request.BagDetailRequest
import com.garrolin.appmsg.server.request.BagTalkRequest
import com.garrolin.appmsg.ui.contract.BonusContract
import com.garrolin.libservice.server.entity.home.MessageBody
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable

class BonusModel : BonusContract.IModel {
    override fun getRank(bagId: String?): Observable<ListResult<BonusUser>> {
        val request = BagDetailRequest(bagId)
        val api = api(MsgApi::class.java)
        return create(request) { api.bagRank(it) }
    }

    override fun bagDetail(bagId: String?): Observable<BagDetail> {
        val request = BagDetailRequest(bagId)
        val api = api(MsgApi::class.java)
        return create(request) { api.bagDetail(it) }
    }

    override fun clickBag(bagId: String?): Observable<ClickResult> {
        val request = BagDetailRequest(bagId)
        val api = api(MsgApi::class.java)
        return create(request) { api.openBag(it) }
    }

    override fun getChat(bagId: String?): Observable<ListResult<MessageBody>> {
        val request = BagDetailRequest(bagId)
        val api = api(MsgApi::class.java)
        return create(request) { api.getBagChat(it) }
    }

    override fun addChat(bagId: String?, chat: String?): Observable<NullResult> {
        // Only posting chat needs the message text, so this method alone uses BagTalkRequest;
        // bagId and chat may be null and are passed through unchecked.
        val request = BagTalkRequest(bagId, chat)
        val api = api(MsgApi::class.java)
        return create(request) { api.addBagChat(it) }
    }
}
