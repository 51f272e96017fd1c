/*
 * Loads lucky-bag records one page at a time. The model takes only a page number, and the view
 * receives the list, which may be null.
 */
package com.garrolin.appmsg.ui.contract

import com.garrolin.appmsg.server.entity.BagRecord
import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.impl.bean.ListResult
import io.reactivex.rxjava3.core.Observable

interface BagRecordContract {
    interface IView : IBaseView {
        fun onPageList(list: ArrayList<BagRecord>?)
    }

    interface IModel : IBaseModel {
        fun bagRecord(page: Int): Observable<ListResult<BagRecord>>?
    }
}
