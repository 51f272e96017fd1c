/*
 * Declares the model and view for shelf management: the model returns nullable RxJava Observables
 * for loading shelves, groups and collections and for deleting, rankTop, cancelTop, grouping and
 * editing entries, while the view receives each outcome through its own callback. Methods that
 * take an ArrayList of Shelf act on a list the caller chooses, and that list may be null.
 */
package com.garrolin.appuser.ui.contract

import com.garrolin.appuser.server.entity.Group
import com.garrolin.appuser.server.entity.Shelf
import com.garrolin.appuser.server.entity.result.ShellResult
import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.entity.community.CollectionList
import com.garrolin.libservice.server.entity.read.NovelFrame
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable

interface ShelfRemoveContract {
    interface IModel : IBaseModel {
        /**
         * Unlike ShelfChildContract, getShell here takes no hasContent flag and getCollections
         * takes only a page number.
         */
        fun getGroups(): Observable<ListResult<Group>>?
        fun getCollections(page: Int): Observable<ListResult<CollectionList>>?
        fun getShell(): Observable<ShellResult>?
        fun deleteRack(shelves: ArrayList<Shelf>?): Observable<NullResult>?
        fun rankTop(shelves: ArrayList<Shelf>?): Observable<NullResult>?
        fun cancelTop(shelves: ArrayList<Shelf>?): Observable<NullResult>?
        fun insertGroup(id: String?, types: ArrayList<Int>?): Observable<NullResult>?
        fun removeFromGroup(shelves: ArrayList<Shelf>?): Observable<NullResult>?
        fun newGroup(groupName: String?): Observable<NullResult>?
        fun editCollection(id: Int, groupName: String?, intro: String?, frames: ArrayList<NovelFrame>?): Observable<NullResult>?
    }
    interface IView : IBaseView {
        fun onMessage(message: String?)
        fun onShelfSucc(shelves: ArrayList<Shelf>?, isLabel: Boolean)
        fun onLoading(loading: Boolean)
        /**
         * onShelfError and onRemoveError carry no throwable, while onInsertError and
         * onCollectionError do, so only the latter two can pass a cause on.
         */
        fun onShelfError()
        fun onGroups(groups: ArrayList<Group>?)
        fun onRemoveSucc()
        fun onRemoveError()
        fun onTopSucc()
        fun onCancelTopSucc()
        fun onInsertSucc()
        fun onInsertError(throwable: Throwable?)
        fun onResult(collections: ArrayList<CollectionList>?)
        fun onCollectionError(throwable: Throwable?)
        /**
         * onGroupDismiss matches no model method, so when to call it is up to the implementer.
         */
        fun onGroupDismiss()
        fun onNewGroup()
        fun onEditSucc()
    }
}
