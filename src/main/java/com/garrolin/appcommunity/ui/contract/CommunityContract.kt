/*
 * Loads the community channel list and a ThirdResult through IModel, each as a nullable RxJava 3
 * Observable.
 */
package com.garrolin.appcommunity.ui.contract

import com.garrolin.appcommunity.server.entity.CommunityChannel
import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.entity.user.result.ThirdResult
import com.garrolin.libservice.server.impl.bean.ListResult

import io.reactivex.rxjava3.core.Observable

interface CommunityContract {
    interface IModel : IBaseModel {
        fun getChannel(): Observable<ListResult<CommunityChannel>>?
        fun getThirdInfo(): Observable<ThirdResult>?
    }

    /**
     * Only channel loading has callbacks here, and no callback receives the ThirdResult.
     */
    interface IView : IBaseView {
        fun onChannelResult(channels: ArrayList<CommunityChannel>?)
        fun onChannelFailed(e: Throwable?)
    }
}
