/*
 * Contract for paged search recommendations. The model loads page page with size items, and the
 * view gets the NovelRec list or the error.
 */
package com.garrolin.apphome.ui.contract

import com.garrolin.apphome.server.entity.NovelRec
import com.garrolin.apphome.server.entity.result.SearchRegionResult
import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import io.reactivex.rxjava3.core.Observable

interface SearchRecContract {
    interface IModel : IBaseModel {
        /**
         * Both page and size come from the caller, with no defaults here.
         */
        fun getRec(page: Int, size: Int): Observable<SearchRegionResult>?
    }

    interface IView : IBaseView {
        fun onRec(list: ArrayList<NovelRec>?)

        fun onRecError(error: Throwable?)
    }
}
