/*
 * Covers order and account calls. The model creates member and charge orders, reads account and
 * user data and adds a reward, each returning a nullable Observable. The view receives order,
 * payment, VIP, reward and member callbacks, one shared creation error callback and a message
 * hook.
 */
package com.garrolin.libservice.ui.contract

import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.entity.pay.MemberResult
import com.garrolin.libservice.server.entity.user.Payment
import com.garrolin.libservice.server.entity.user.result.AccountResult
import com.garrolin.libservice.server.entity.user.result.PaymentResult
import com.garrolin.libservice.server.entity.user.result.UserResult
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable

interface WebContract {

    interface IModel: IBaseModel {

        /**
         * Here type is an Int, while createChargeOrder takes its type as a nullable String.
         */
        fun createOrder(type: Int, payType: String?): Observable<MemberResult>?

        fun getUserAccount(): Observable<AccountResult>?

        fun createChargeOrder(type: String?, payType: String?, couponId: String?, extra: String?): Observable<PaymentResult>?

        // 增加奖励
        fun addReward(): Observable<NullResult>?

        fun getUserResult(): Observable<UserResult>?

    }

    interface IView: IBaseView {

        fun onAccountVip(isVip: Boolean)

        /**
         * This creation callback, like onChargeCreate, carries a Boolean flag (isChapter or isJd)
         * next to its order data.
         */
        fun onCreateOrder(orderId: String?, isChapter: Boolean)

        fun onAddSucc()

        fun onChargeCreate(payment: Payment?, isJd: Boolean)

        fun onMemberSucc()

        fun onCreateError(e: Throwable?)

        fun showMessage(string: String?)

    }
}
