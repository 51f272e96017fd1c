/*
 * Defines a code request and a phone-plus-code login, each returning a nullable RxJava Observable
 * from the model. The view has a distinct pair of success and error callbacks for each of the two
 * requests, both error callbacks taking a nullable Throwable.
 */
package com.garrolin.libservice.ui.contract

import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.entity.user.result.LoginResult
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable

interface PhoneCodeContract {

    interface IModel: IBaseModel {

        fun getCode(phone: String?, type: String?): Observable<NullResult>?

        fun loginPhone(phone: String?, code: String?): Observable<LoginResult>?

    }

    interface IView: IBaseView {

        fun onLogin()

        fun onLoginError(e: Throwable?)

        fun onCode()

        fun onCodeError(e: Throwable?)

    }
}
