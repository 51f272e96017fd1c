/*
 * Pairs an account fetch, returned as a nullable Observable of AccountResult, with view callbacks
 * for the unwrapped UserAccount or the failure.
 */
package com.garrolin.appuser.ui.contract

import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.entity.user.UserAccount
import com.garrolin.libservice.server.entity.user.result.AccountResult
import io.reactivex.rxjava3.core.Observable

interface AccountContract {

    interface IModel : IBaseModel {
        fun getUserAccount(): Observable<AccountResult>?
    }

    interface IView : IBaseView {

        fun onAccountResult(account: UserAccount?)

        /**
         * The Throwable is nullable, so the view must handle an error reported without a cause.
         */
        fun onAccountError(throwable: Throwable?)

    }
}
