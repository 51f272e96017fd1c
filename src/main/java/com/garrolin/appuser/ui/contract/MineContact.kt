/*
 * Declares the contract for the user's own page: the model has eight nullable RxJava Observables
 * covering message counts, user and account data, third-party info, recommendations, a fresh check
 * and two parameter lookups, and the view receives data and error callbacks for part of them.
 */
package com.garrolin.appuser.ui.contract

import com.garrolin.appuser.server.entity.MsgNum
import com.garrolin.appuser.server.entity.UserRec
import com.garrolin.appuser.server.entity.UserRecList
import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.entity.common.ValueParams
import com.garrolin.libservice.server.entity.user.FreshResult
import com.garrolin.libservice.server.entity.user.UserAccount
import com.garrolin.libservice.server.entity.user.WxServiceResult
import com.garrolin.libservice.server.entity.user.result.AccountResult
import com.garrolin.libservice.server.entity.user.result.ThirdResult
import com.garrolin.libservice.server.entity.user.result.UserResult
import com.garrolin.libservice.server.impl.bean.ListResult
import io.reactivex.rxjava3.core.Observable
import java.util.ArrayList

/**
 * className: MineContact
 * packageName: com.garrolin.appuser.ui.contract
 */
interface MineContact {
    interface IModel : IBaseModel {
        fun getMsg(): Observable<MsgNum>?

        fun getUserResult(): Observable<UserResult>?

        fun getUserAccount(): Observable<AccountResult>?

        fun getThirdInfo(): Observable<ThirdResult>?

        fun getRec(): Observable<ListResult<UserRecList>>?

        fun isFresh(): Observable<FreshResult>?
        fun paramPay(): Observable<ValueParams>?
        fun paramService(): Observable<WxServiceResult>?
    }

    /**
     * No callback takes a ThirdResult, ValueParams or WxServiceResult; onAccountResult takes
     * UserAccount rather than AccountResult, and onRec and onBanner take UserRec lists rather than
     * the emitted ListResult of UserRecList.
     */
    interface IView : IBaseView {
        fun onMsg(msg: MsgNum?)

        fun onMsgError()

        fun onUserResult(result: UserResult?)

        fun onUserError(e: Throwable?)

        fun onAccountResult(account: UserAccount?)

        fun onAccountError()

        fun onRec(recs: ArrayList<UserRec>?)

        fun onBanner(banner: ArrayList<UserRec>?)

        /**
         * Takes two Booleans instead of the FreshResult that isFresh emits.
         */
        fun onFresh(isFresh: Boolean, isBound: Boolean)
    }
}
