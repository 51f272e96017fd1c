/*
 * Fetches a user's medal list through IModel as a nullable RxJava 3 Observable of a ListResult.
 * IView receives either the medal list or the error.
 */
package com.garrolin.appcommunity.ui.contract

import com.garrolin.appcommunity.server.entity.MedalInfo
import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.impl.bean.ListResult

import io.reactivex.rxjava3.core.Observable

interface MedalContract {
    interface IModel : IBaseModel {
        fun getMedalInfo(userId: String?): Observable<ListResult<MedalInfo>>?
    }

    interface IView : IBaseView {
        fun onMedals(result: ArrayList<MedalInfo>?)
        fun onMedalError(error: Throwable?)
    }
}
