/*
 * Fetches collection lists page by page as a nullable Observable of ListResult, and reports either
 * the list or an error to the view.
 */
package com.garrolin.appuser.ui.contract

import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.entity.community.CollectionList
import com.garrolin.libservice.server.impl.bean.ListResult
import io.reactivex.rxjava3.core.Observable

interface ShelfCollectionContract {
    interface IModel : IBaseModel {
        fun getCollections(recommend: Boolean, page: Int) : Observable<ListResult<CollectionList>>?
    }
    interface IView : IBaseView {
        fun onResult(collections: ArrayList<CollectionList>?)
        /**
         * There are two error paths: one takes a message string and the other takes the raw
         * throwable.
         */
        fun onError(message: String?)
        fun onCollectionError(throwable: Throwable?)
    }
}
