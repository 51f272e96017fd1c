/*
 * Combines two kinds of request in one contract. The model has two sign-in calls that yield
 * LoginResult and a code request that yields NullResult, each as a nullable Observable. The view
 * keeps a separate pair of success and error callbacks for logins and for codes, so the outcome of
 * a code request is reported apart from a login.
 */
package com.garrolin.libservice.ui.contract

import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.entity.user.result.LoginResult
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable

interface LoginContract {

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
         * 获取验证码
         * */
        fun getCode(phone: String?, type: String?): Observable<NullResult>?

    }

    interface IView: IBaseView {

        fun onLogin()

        fun onLoginError(e: Throwable?)

        fun onCode()

        fun onCodeError(e: Throwable?)

    }
}
