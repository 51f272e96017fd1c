/*
 * Serves MsgListContract with two independent MsgApi calls: a paged list of message items for a
 * given msgType, and a lookup that resolves one message into a MsgJump. Neither call keeps state
 * between invocations.
 */
package app.msg.model

import com.garrolin.appmsg.server.MsgApi
import com.garrolin.appmsg.server.entity.MsgItem
import com.garrolin.appmsg.server.entity.MsgJump
import com.garrolin.appmsg.server.request.MsgJumpRequest
import com.garrolin.appmsg.server.request.MsgRequest
import com.garrolin.appmsg.ui.contract.MsgListContract
import com.garrolin.libservice.server.impl.bean.ListResult
import io.reactivex.rxjava3.core.Observable

class MsgListModel : MsgListContract.IModel {
    override fun getLike(page: Int, msgType: Int): Observable<ListResult<MsgItem>> {
        val request = MsgRequest(page, msgType, 15)
        val api = api(MsgApi::class.java)
        return create(request) { api.getMsgLike(it) }
    }

    override fun msgJump(msgType: Int, id: String?, bookId: String?, chapterId: String?): Observable<MsgJump> {
        // All four values go into MsgJumpRequest in the same order as the parameters, and the
        // nullable ids are passed through without checks.
        val request = MsgJumpRequest(msgType, id, bookId, chapterId)
        val api = api(MsgApi::class.java)
        return create(request) { api.msgJump(it) }
    }
}
