/*
 * Contract for a paged "more" list. The model loads page page of recommendation recId, and the
 * view gets the NovelRec list or the error.
 */
package com.garrolin.apphome.ui.contract

import com.garrolin.apphome.server.entity.NovelRec
import com.garrolin.apphome.server.entity.result.MoreResult
import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import io.reactivex.rxjava3.core.Observable

interface MoreContract {
    interface IModel : IBaseModel {
        /**
         * The page number is passed through unchanged, so the caller tracks paging.
         */
        fun getMore(recId: Int, page: Int): Observable<MoreResult>?
    }

    interface IView : IBaseView {
        fun onList(list: ArrayList<NovelRec>?)
        fun onListError(error: Throwable?)
    }
}
