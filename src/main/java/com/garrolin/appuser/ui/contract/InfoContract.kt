/*
 * Declares the contract for third-party account info: the model fetches a ThirdResult and runs
 * bindQQ or bindWx with a nullable code string, each returning a nullable RxJava Observable, and
 * the view receives the ThirdInfo, a bind success, a plain message or an error.
 */
package com.garrolin.appuser.ui.contract

import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.entity.user.ThirdInfo
import com.garrolin.libservice.server.entity.user.result.ThirdResult
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable

/**
 * className: InfoContract
 * packageName: com.garrolin.appuser.ui.contract
 */
interface InfoContract {
    interface IModel : IBaseModel {
        fun getInfo(): Observable<ThirdResult>?

        fun bindQQ(code: String?): Observable<NullResult>?

        fun bindWx(code: String?): Observable<NullResult>?
    }

    interface IView : IBaseView {
        fun onInfo(info: ThirdInfo?)

        fun onBindSucc()

        fun showMessage(message: String?)

        fun onInfoError(e: Throwable?)
    }
}
