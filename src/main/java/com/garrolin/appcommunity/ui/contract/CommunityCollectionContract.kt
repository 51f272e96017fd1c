/*
 * Covers the same list, collect, cancel and share calls as CollectionRepoContract, plus report and
 * delete. IModel returns each request as a nullable RxJava 3 Observable. IView receives the list,
 * per-item results keyed by Int id, and the report outcomes.
 */
package com.garrolin.appcommunity.ui.contract

import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.entity.community.CollectionList
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult

import io.reactivex.rxjava3.core.Observable

interface CommunityCollectionContract {
    interface IModel : IBaseModel {
        fun getCollections(page: Int, size: String?): Observable<ListResult<CollectionList>>?
        fun collect(id: Int): Observable<NullResult>?
        fun cancelCollect(id: Int): Observable<NullResult>?
        fun report(id: Int, type: Int, reason: Int, extra: Int): Observable<NullResult>?
        fun share(id: Int): Observable<NullResult>?
        fun deleteCollection(id: Int): Observable<NullResult>?
    }

    interface IView : IBaseView {
        fun onResult(collections: ArrayList<CollectionList>?)
        fun onError(msg: String?)
        fun onReportError(th: Throwable?)
        fun onReportSucc()
        fun onCollect(id: Int, msg: String?)
        fun onCancelCollect(id: Int, msg: String?)
        fun onShareSucc(id: Int)
        /**
         * Echoes the deleted id, and no delete error callback is declared.
         */
        fun onDelete(id: Int)
    }
}
