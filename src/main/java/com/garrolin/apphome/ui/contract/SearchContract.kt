/*
 * Contract for the search screen. The model provides filter options, a recommendation block, paged
 * keyword search, and adding an item to the shelf. The view has a callback per outcome, most with
 * a paired error callback, plus a general onMessage. The search flags are Ints while region and
 * column are strings, so callers convert each value to the matching form.
 */
package com.garrolin.apphome.ui.contract

import com.garrolin.apphome.server.entity.NovelSearch
import com.garrolin.apphome.server.entity.result.SearchRegion
import com.garrolin.apphome.server.entity.result.SearchResult
import com.garrolin.apphome.server.entity.result.SearchTypeResult
import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.entity.home.SortParamResult
import com.garrolin.libservice.server.entity.home.SortParams
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable

interface SearchContract {
    interface IModel : IBaseModel {
        fun getSortParam(id: Int, type: String?): Observable<SortParamResult>?

        fun getRec(): Observable<SearchTypeResult>?

        fun search(
            keyword: String?,
            fromTag: Int,
            automatic: Int,
            status: Int,
            wordCount: Int,
            region: String?,
            definedColumn: String?,
            page: Int
        ): Observable<SearchResult>?

        fun addShell(searchItemName: String?): Observable<NullResult>?
    }

    interface IView : IBaseView {
        fun onSortParamsError(error: Throwable?)

        fun onRec(rec: NovelSearch?)

        fun onParams(params: ArrayList<SortParams>?, type: String?)

        /**
         * The result list and a single nullType item come separately, so the view can show that
         * item when the list is empty or null.
         */
        fun onSearch(novels: ArrayList<NovelSearch>?, nullType: NovelSearch?)
        fun onSearchError(error: Throwable?)

        /**
         * A general error outlet, separate from the request-specific error callbacks.
         */
        fun onMessage(err: Throwable?)

        fun onAddShell()

        fun onRegion(regions: ArrayList<SearchRegion>?)

        fun onRegionError(error: Throwable?)

    }
}
