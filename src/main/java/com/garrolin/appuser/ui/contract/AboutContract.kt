/*
 * Links a model that fetches update data as an Observable of UpdateResult to a view that receives
 * the unwrapped UpdateInfo.
 */
package com.garrolin.appuser.ui.contract

import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.entity.common.UpdateInfo
import com.garrolin.libservice.server.entity.common.result.UpdateResult
import io.reactivex.rxjava3.core.Observable

interface AboutContract {

    interface IModel : IBaseModel {

        fun getUpdate(): Observable<UpdateResult>?
    }

    interface IView : IBaseView {

        /**
         * updateInfo is nullable, and no error callback exists, so failures must be handled
         * outside this contract.
         */
        fun onUpdate(updateInfo: UpdateInfo?)
    }
}
