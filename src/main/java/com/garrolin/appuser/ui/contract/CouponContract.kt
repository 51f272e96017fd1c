/*
 * Loads coupons page by page, filtered by an Int type whose meaning is not defined here. Each page
 * or failure reaches the view through onList or onListError, and the caller advances current.
 */
package com.garrolin.appuser.ui.contract

import com.garrolin.appuser.server.entity.Coupon
import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.impl.bean.ListResult
import io.reactivex.rxjava3.core.Observable

interface CouponContract {

    interface IModel : IBaseModel {

        fun getCoupons(current: Int, type: Int): Observable<ListResult<Coupon>>?

    }

    interface IView : IBaseView {

        fun onList(list: java.util.ArrayList<Coupon>?)

        fun onListError(throwable: Throwable?)
    }
}
