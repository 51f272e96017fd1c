/*
 * Fetches a page of coupons of one type from UserApi.coupons by wrapping page and type in a
 * CouponRequest.
 */
package app.user.model

import com.garrolin.appuser.server.api.UserApi
import com.garrolin.appuser.server.entity.Coupon
import com.garrolin.appuser.server.request.CouponRequest
import com.garrolin.appuser.ui.contract.CouponContract
import com.garrolin.libservice.server.impl.bean.ListResult

import io.reactivex.rxjava3.core.Observable

class CouponModel : CouponContract.IModel {
    override fun getCoupons(page: Int, type: Int): Observable<ListResult<Coupon>> {
        // The page size is fixed at 15 here, so only page and type come from the caller.
        return create(CouponRequest(page, 15, type), api(UserApi::class.java)::coupons)
    }
}
