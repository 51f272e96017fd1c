/*
 * Pairs a paged collection-list loader with collect, cancel-collect and share actions, each
 * returned by IModel as a nullable RxJava 3 Observable. Each per-item callback in IView echoes the
 * Int id of the collection it concerns.
 */
package com.garrolin.appcommunity.ui.contract

import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.entity.community.CollectionList
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult

import io.reactivex.rxjava3.core.Observable

interface CollectionRepoContract {

    interface IModel : IBaseModel {
        /**
         * Page is an Int, but size is passed as a nullable String.
         */
        fun getCollections(page: Int, size: String?): Observable<ListResult<CollectionList>>?
        fun collect(id: Int): Observable<NullResult>?
        fun cancelCollect(id: Int): Observable<NullResult>?
        fun share(id: Int): Observable<NullResult>?
    }

    interface IView : IBaseView {
        fun onResult(collections: ArrayList<CollectionList>?)
        fun onError(msg: String?)
        fun onCollect(id: Int, msg: String?)
        fun onCancelCollect(id: Int, msg: String?)
        fun onShareSucc(id: Int)
    }

}
