/*
 * Declares the contract for an order list: getOrders takes an Int page and returns a nullable
 * Observable of a ListResult of Order, and the view gets the orders or the failure's Throwable.
 */
package com.garrolin.appuser.ui.contract

import com.garrolin.appuser.server.entity.Order
import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.impl.bean.ListResult
import io.reactivex.rxjava3.core.Observable
import java.util.ArrayList

/**
 * className: OrderContract
 * packageName: com.garrolin.appuser.ui.contract
 */
interface OrderContract {
    interface IModel : IBaseModel {
        fun getOrders(page: Int): Observable<ListResult<Order>>?
    }

    interface IView : IBaseView {
        fun onList(orders: ArrayList<Order>?)

        fun onListError(throwable: Throwable?)
    }
}
