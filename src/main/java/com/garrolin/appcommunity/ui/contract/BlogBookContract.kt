/*
 * Defines the model and view for listing books, either from a keyword search or from the shelf.
 * The model returns one observable per page, and the view receives a NovelFrame list with a
 * hasMore flag and a message.
 */
package com.garrolin.appcommunity.ui.contract

import com.garrolin.appcommunity.server.result.SearchListResult
import com.garrolin.appcommunity.server.result.ShellListResult
import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.entity.read.NovelFrame

import io.reactivex.rxjava3.core.Observable

interface BlogBookContract {

    interface IModel : IBaseModel {
        /**
         * Both model calls return nullable observables, so a caller must check for null before
         * subscribing.
         */
        fun search(page: Int, keyword: String?): Observable<SearchListResult>?
        fun getShell(page: Int): Observable<ShellListResult>?
    }

    interface IView : IBaseView {
        fun onResult(list: ArrayList<NovelFrame>?, hasMore: Boolean, message: String?)
        fun onError()
    }
}
