/*
 * Declares the view and model roles for loading sort parameters: the model requests a
 * SortParamResult for a token, and the view gets either a SortParams list with a type string, or a
 * Throwable.
 */
package com.garrolin.apphome.ui.contract

import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.entity.home.SortParamResult
import com.garrolin.libservice.server.entity.home.SortParams
import io.reactivex.rxjava3.core.Observable

interface TypeContract {
    interface IView : IBaseView {
        fun onParams(params: ArrayList<SortParams>?, type: String?)
        fun onParamError(error: Throwable?)
    }

    interface IModel : IBaseModel {
        fun getSortParam(token: String?): Observable<SortParamResult>?
    }
}
