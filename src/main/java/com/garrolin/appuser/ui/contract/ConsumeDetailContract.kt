/*
 * Loads consume detail pages by current page and a day value. Each response goes to onDetail as a
 * nullable list, and failures go to onDetailError. Paging and the day value are tracked by the
 * caller, not by this contract.
 */
package com.garrolin.appuser.ui.contract

import com.garrolin.appuser.server.entity.ConsumeDetail
import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.impl.bean.ListResult
import io.reactivex.rxjava3.core.Observable

interface ConsumeDetailContract {

    interface IModel : IBaseModel {

        fun getDetail(current: Int, day: Int): Observable<ListResult<ConsumeDetail>>?
    }

    interface IView : IBaseView {

        fun onDetail(list: java.util.ArrayList<ConsumeDetail>?)

        fun onDetailError(throwable: Throwable?)
    }
}
