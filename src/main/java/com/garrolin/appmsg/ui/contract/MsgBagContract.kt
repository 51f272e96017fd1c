/*
 * Pages through lucky-bag notices by page and pageSize. The view receives either the list or the
 * Throwable that ended the load.
 */
package com.garrolin.appmsg.ui.contract

import com.garrolin.appmsg.server.entity.MsgBag
import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.impl.bean.ListResult
import io.reactivex.rxjava3.core.Observable

interface MsgBagContract {
    interface IView : IBaseView {
        fun onList(list: ArrayList<MsgBag>?)
        fun onListError(error: Throwable?)
    }

    interface IModel : IBaseModel {
        fun getMsgBag(page: Int, pageSize: Int): Observable<ListResult<MsgBag>>?
    }
}
