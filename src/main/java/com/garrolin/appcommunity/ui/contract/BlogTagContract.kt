/*
 * Defines the model and view for searching tags and creating a new one. Search results reach the
 * view with the keyword and an isCreate flag, and a successful create hands back the tag's name.
 */
package com.garrolin.appcommunity.ui.contract

import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.entity.read.TagItem
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult

import io.reactivex.rxjava3.core.Observable

interface BlogTagContract {

    interface IModel : IBaseModel {
        /**
         * page and keyword page through search results, and a null keyword is allowed by the type.
         */
        fun getTags(page: Int, keyword: String?): Observable<ListResult<TagItem>>?
        fun createTag(name: String?, description: String?): Observable<NullResult>?
    }

    interface IView : IBaseView {
        fun showMessage(message: String?)
        /**
         * The keyword travels alongside the list, so each result carries the query it belongs to.
         */
        fun onResult(list: ArrayList<TagItem>?, keyword: String?, isCreate: Boolean)
        fun onError()
        fun onCreateError(e: Throwable?)
        fun onCreateSucc(name: String?)
    }
}
