/*
 * Contract for the book repository filter screen. The model first loads the filter options for a
 * type, then loads one page of books matching the chosen filters. The view gets the options and
 * the books through separate success and error callbacks.
 */
package com.garrolin.apphome.ui.contract

import com.garrolin.apphome.server.entity.RepoParam
import com.garrolin.apphome.server.entity.result.RepoParamResult
import com.garrolin.apphome.server.entity.result.RepoResult
import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.entity.read.NovelFrame
import io.reactivex.rxjava3.core.Observable

interface RepoContract {

    interface IModel : IBaseModel {

        fun getParams(type: String?): Observable<RepoParamResult>?

        fun getRepo(
            id: String?,
            author: String?,
            status: String?,
            wordCount: String?,
            updateTime: String?,
            order: String?,
            series: String?,
            definedColumn: String?,
            page: Int
        ): Observable<RepoResult>?
    }

    interface IView : IBaseView {

        fun onRepoError(error: Throwable?)

        /**
         * java.util.ArrayList is the same class as Kotlin's ArrayList typealias, so callers can
         * pass either. The type is echoed back with the params.
         */
        fun onParams(params: java.util.ArrayList<RepoParam>?, type: String?)

        fun onRepo(data: ArrayList<NovelFrame>?)

        fun onParamsError(error: Throwable?)
    }
}
