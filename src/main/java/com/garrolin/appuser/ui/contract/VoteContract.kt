/*
 * Loads vote records one page at a time as a nullable Observable of ListResult, passing either the
 * list or the throwable on to the view.
 */
package com.garrolin.appuser.ui.contract

import com.garrolin.appuser.server.entity.VoteRecord
import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.impl.bean.ListResult
import io.reactivex.rxjava3.core.Observable

interface VoteContract {
    interface IModel : IBaseModel {
        fun voteRecords(page: Int) : Observable<ListResult<VoteRecord>>?
    }
    interface IView : IBaseView {
        fun onList(votes: ArrayList<VoteRecord>?)
        fun onError(throwable: Throwable?)
    }
}
