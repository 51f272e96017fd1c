/*
 * Contract for the ranking screen. The model fetches the rank tabs for a type, the filter options
 * for a tab, and one page of ranked novels. The view gets tabs, params and novels through separate
 * callbacks. Tabs and novels have their own error callbacks.
 */
package com.garrolin.apphome.ui.contract

import com.garrolin.apphome.server.entity.SortNovel
import com.garrolin.apphome.server.entity.SortTab
import com.garrolin.apphome.server.entity.result.SortNovelResult
import com.garrolin.apphome.server.entity.result.SortResult
import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.entity.home.SortParamResult
import com.garrolin.libservice.server.entity.home.SortParams
import io.reactivex.rxjava3.core.Observable

interface RankContract {
    interface IModel : IBaseModel {
        fun getSortTab(type: String?): Observable<SortResult>?

        fun getSortParam(id: Int, type: String?): Observable<SortParamResult>?

        fun getSortNovel(sort: String?, region: String?, status: String?, word: String?, page: String?): Observable<SortNovelResult>?
    }

    interface IView : IBaseView {
        fun onSortTab(param: ArrayList<SortTab>?)
        fun onSortError(error: Throwable?)

        /**
         * Has no error counterpart, so a failed params request cannot be told apart from an empty
         * one.
         */
        fun onParams(params: ArrayList<SortParams>?)

        fun onSortNovel(novels: ArrayList<SortNovel>?)
        fun onSortNovelError(error: Throwable?)
    }
}
