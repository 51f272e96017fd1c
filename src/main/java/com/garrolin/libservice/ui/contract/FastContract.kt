/*
 * Pairs a sign-in model with a view. The model offers three login requests, each returning a
 * nullable Observable of LoginResult that a caller must null-check before subscribing. The view
 * gets only one success callback and one error callback, which all three requests share.
 */
package com.garrolin.libservice.ui.contract

import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.entity.user.result.LoginResult
import io.reactivex.rxjava3.core.Observable

interface FastContract {

    interface IModel: IBaseModel {

        /**
         * 微信登录
         * */
        fun loginWx(code: String?): Observable<LoginResult>?

        /**
         * QQ登录
         * */
        fun loginQQ(openid: String?): Observable<LoginResult>?

        /**
         * 快速登录验证
         * */
        fun verify(token: String?): Observable<LoginResult>?

    }

    interface IView: IBaseView {

        fun onLogin()

        fun onLoginError(e: Throwable?)

    }
}
