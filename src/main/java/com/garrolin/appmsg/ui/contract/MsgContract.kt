/*
 * Fetches notice channels one page at a time. The view receives either a nullable channel list or
 * the error.
 */
package com.garrolin.appmsg.ui.contract

import com.garrolin.appmsg.server.entity.MsgChannel
import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.impl.bean.ListResult
import io.reactivex.rxjava3.core.Observable

interface MsgContract {
    interface IView : IBaseView {
        fun onChannel(list: ArrayList<MsgChannel>?)
        fun onError(error: Throwable?)
    }

    interface IModel : IBaseModel {
        fun msgChannel(page: Int): Observable<ListResult<MsgChannel>>?
    }
}
