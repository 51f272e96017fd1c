/*
 * Defines the phone binding contract. The model offers three phone-and-code requests, each
 * returning a nullable RxJava Observable of NullResult, so callers must null-check before
 * subscribing. The view has separate success and error callbacks.
 */
package com.garrolin.libservice.ui.contract

import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable

interface BindPhoneContract {

    interface IModel: IBaseModel {

        fun getCode(phone: String?, type: String?): Observable<NullResult>?

        fun verifyPhone(phone: String?, code: String?): Observable<NullResult>?

        fun bindPhone(phone: String?, code: String?): Observable<NullResult>?

    }

    interface IView: IBaseView {

        fun onCode()

        fun onCodeError(e: Throwable?)

        fun onBindSucc()

        fun onBindError(e: Throwable?)

    }
}
