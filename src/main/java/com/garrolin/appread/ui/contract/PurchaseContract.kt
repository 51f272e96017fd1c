/*
 * Declares an auto-purchase list screen: getAuto loads entries by an integer type, and setAuto
 * changes one novel's state for a given subType. The view receives the list, an error, or
 * onRemove.
 */
package com.garrolin.appread.ui.contract

import com.garrolin.appread.server.entity.Purchase
import com.garrolin.appread.server.entity.result.AutoPurchaseResult
import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.impl.bean.NullResult

import io.reactivex.rxjava3.core.Observable

interface PurchaseContract {

    interface IView : IBaseView {

        fun onList(books: ArrayList<Purchase>?)
        fun onListError(error: Throwable?)

        /**
         * Receives only the list position of the entry to drop, not the Purchase itself.
         */
        fun onRemove(position: Int)
    }

    interface IModel : IBaseModel {

        fun getAuto(type: Int): Observable<AutoPurchaseResult>?

        fun setAuto(novelId: String?, subType: String?, state: String?): Observable<NullResult>?
    }
}
