/*
 * Defines the charge screen's model and view. The model supplies the charge item list, order
 * creation, the account balance and the next-grade info, each as a nullable Observable. The view
 * receives each result or error through a dedicated callback.
 */
package com.garrolin.appuser.ui.contract

import com.garrolin.appuser.server.entity.UpGrade
import com.garrolin.appuser.server.entity.result.UpGradeResult
import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.entity.pay.ChargeItem
import com.garrolin.libservice.server.entity.pay.ChargeResult
import com.garrolin.libservice.server.entity.user.Payment
import com.garrolin.libservice.server.entity.user.UserAccount
import com.garrolin.libservice.server.entity.user.result.AccountResult
import com.garrolin.libservice.server.entity.user.result.PaymentResult
import io.reactivex.rxjava3.core.Observable
import java.util.ArrayList

interface ChargeContract {

    interface IModel : IBaseModel {

        /**
         * createOrder passes every argument, including silentPay, as a nullable String, so callers
         * must stringify any flag before passing it.
         */
        fun getChargeList(): Observable<ChargeResult>?

        fun createOrder(id: String?, type: String?, channel: String?, couponId: String?, silentPay: String?): Observable<PaymentResult>?

        fun getUserAccount(): Observable<AccountResult>?

        fun upGradeInfo(): Observable<UpGradeResult>?
    }

    interface IView : IBaseView {

        /**
         * Unlike onListError and onCreateError, this callback gets no Throwable, so the view
         * cannot inspect why the account load failed.
         */
        fun onAccountError()

        fun onAccountResult(account: UserAccount?)

        fun onList(list: ArrayList<ChargeItem>?)

        fun onListError(throwable: Throwable?)

        /**
         * isSilentPay is a Boolean here, while createOrder received silentPay as a String, so the
         * conversion happens between the two.
         */
        fun onCreate(payment: Payment?, isSilentPay: Boolean)

        fun onCreateError(throwable: Throwable?)

        fun onNextGrade(nextGrade: UpGrade?)

        /**
         * This is the only view argument declared non-null, so the view must be given a list, even
         * an empty one.
         */
        fun onPayChannel(payments: ArrayList<String>)

    }
}
