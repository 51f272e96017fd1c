/*
 * Pairs a model that sends a logout request as a nullable RxJava Observable with view callbacks
 * for its success or failure.
 */
package com.garrolin.appuser.ui.contract

import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable

interface SettingContract {
    interface IModel : IBaseModel {
        /**
         * The return type is nullable, so callers must check before subscribing.
         */
        fun logout(token: String?) : Observable<NullResult>?
    }
    interface IView : IBaseView {
        fun onLogout()
        fun onLogoutError(throwable: Throwable?)
    }
}
