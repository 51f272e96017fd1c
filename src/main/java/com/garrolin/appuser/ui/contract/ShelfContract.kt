/*
 * Declares a model that fetches user data, read time, a PopAd result and a ThirdResult as nullable
 * RxJava Observables, and a view that receives read time, the ad and messages.
 */
package com.garrolin.appuser.ui.contract

import com.garrolin.appuser.server.entity.ReadTime
import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.entity.common.PopAd
import com.garrolin.libservice.server.entity.common.result.PopAdResult
import com.garrolin.libservice.server.entity.user.result.ThirdResult
import com.garrolin.libservice.server.entity.user.result.UserResult
import io.reactivex.rxjava3.core.Observable

interface ShelfContract {
    interface IModel : IBaseModel {
        fun getUserResult() : Observable<UserResult>?
        fun getReadTime(): Observable<ReadTime>?
        fun getAd() : Observable<PopAdResult>?
        fun getThirdInfo(): Observable<ThirdResult>?
    }
    interface IView : IBaseView {
        fun onReadTime(data: ReadTime?)
        fun onMessage(message: String?)
        /**
         * onReadTimeError takes no argument, so no cause of the failure reaches the view.
         */
        fun onReadTimeError()
        fun onAd(ad: PopAd?)
    }
}
