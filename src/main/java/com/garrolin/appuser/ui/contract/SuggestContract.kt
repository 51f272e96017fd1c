/*
 * Sends a SuggestRequest through a model Observable that may be null, then reports the outcome to
 * the view as onSuggest or onSuggestError.
 */
package com.garrolin.appuser.ui.contract

import com.garrolin.appuser.server.request.SuggestRequest
import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable

interface SuggestContract {
    interface IModel : IBaseModel {
        fun suggest(request: SuggestRequest?) : Observable<NullResult>?
    }
    interface IView : IBaseView {
        fun onSuggest()
        fun onSuggestError(throwable: Throwable?)
    }
}
