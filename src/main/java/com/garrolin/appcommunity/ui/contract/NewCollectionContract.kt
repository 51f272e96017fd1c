/*
 * Supports creating, editing and deleting a collection. IModel loads an existing CollectionList by
 * id. addCollection and editCollection send a title, a description and a list of NovelFrame items.
 * Every call returns a nullable RxJava 3 Observable.
 */
package com.garrolin.appcommunity.ui.contract

import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.entity.community.CollectionList
import com.garrolin.libservice.server.entity.read.NovelFrame
import com.garrolin.libservice.server.impl.bean.NullResult

import io.reactivex.rxjava3.core.Observable

interface NewCollectionContract {
    interface IModel : IBaseModel {
        fun getCollectionDetail(id: Int): Observable<CollectionList>?
        fun addCollection(
            title: String?,
            description: String?,
            frames: ArrayList<NovelFrame>?
        ): Observable<NullResult>?
        fun editCollection(
            id: Int,
            title: String?,
            description: String?,
            frames: ArrayList<NovelFrame>?
        ): Observable<NullResult>?
        fun deleteCollection(id: Int): Observable<NullResult>?
    }

    /**
     * Add, edit and delete each have a separate success callback, and onMessage takes a text
     * message. No callback takes a Throwable.
     */
    interface IView : IBaseView {
        fun onAddSucc()
        fun onEditSucc()
        fun onDetail(detail: CollectionList?)
        fun onMessage(msg: String?)
        fun onDelete()
    }
}
