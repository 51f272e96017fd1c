/*
 * Pages through consume records: getConsumes takes a page index named current, and each page
 * reaches the view through onList or onListError. No paging state is kept here, so the caller must
 * track current.
 */
package com.garrolin.appuser.ui.contract

import com.garrolin.appuser.server.entity.result.Consume
import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.impl.bean.ListResult
import io.reactivex.rxjava3.core.Observable
import java.util.ArrayList

interface ConsumeContract {

    interface IModel : IBaseModel {

        fun getConsumes(current: Int): Observable<ListResult<Consume>>?

    }

    interface IView : IBaseView {

        fun onList(list: ArrayList<Consume>?)

        fun onListError(throwable: Throwable?)
    }
}
