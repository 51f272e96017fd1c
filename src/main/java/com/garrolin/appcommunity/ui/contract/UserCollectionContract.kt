/*
 * Declares the model and view for a user's collections. IModel lists CollectionList pages and
 * sends report, delete, collect, cancel and share requests, all as nullable Observables. IView
 * gets a callback for each action and onMessage for text.
 */
package com.garrolin.appcommunity.ui.contract

import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.entity.community.CollectionList
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable
import java.util.ArrayList

interface UserCollectionContract {

    interface IModel : IBaseModel {
        fun getCollections(
            user_id: Int,
            page: Int
        ): Observable<ListResult<CollectionList>>?

        fun reportCollection(id: Int, type: Int, reason: Int, sub_type: Int): Observable<NullResult>?
        fun deleteCollection(id: Int): Observable<NullResult>?
        fun collect(id: Int): Observable<NullResult>?
        fun cancelCollect(id: Int): Observable<NullResult>?
        fun share(id: Int): Observable<NullResult>?
    }

    interface IView : IBaseView {
        fun onResult(data: ArrayList<CollectionList>?)
        fun onError(e: Throwable?)
        fun onMessage(message: String?)
        /**
         * Only the report outcome carries no id, since onReportSucc takes no arguments.
         */
        fun onReportSucc()
        fun onDelete(id: Int)
        fun onCollect(id: Int, type: String?)
        fun onCancelCollect(id: Int, type: String?)
        fun onShareSucc(id: Int)
    }
}
