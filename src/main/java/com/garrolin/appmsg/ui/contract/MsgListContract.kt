/*
 * Pages through like notices and resolves where a tapped notice should jump. Each request has its
 * own success and error callback on the view.
 */
package com.garrolin.appmsg.ui.contract

import com.garrolin.appmsg.server.entity.MsgItem
import com.garrolin.appmsg.server.entity.MsgJump
import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.impl.bean.ListResult
import io.reactivex.rxjava3.core.Observable

interface MsgListContract {
    interface IView : IBaseView {
        fun onList(list: ArrayList<MsgItem>?)
        fun onListError(error: Throwable?)
        /**
         * name, url, position and extra are not inputs to msgJump, so whoever calls the model must
         * keep them and pass them here with the result.
         */
        fun onMsgJump(jump: MsgJump?, name: String?, url: String?, position: Int, extra: String?)
        fun onMsgJumpError(error: Throwable?)
    }

    interface IModel : IBaseModel {
        fun getLike(page: Int, pageSize: Int): Observable<ListResult<MsgItem>>?

        fun msgJump(
            userId: Int,
            token: String?,
            msgId: String?,
            novelId: String?,
        ): Observable<MsgJump>?
    }
}
