/*
 * Declares the contract for managing groups and collections: the model returns nullable RxJava
 * Observables to list groups and paged collections, read a group's shelf, edit a collection,
 * insert into or create groups, and apply deleteRack, cancelTop, rankTop or removeFromGroup to
 * Shelf lists, while the view gets data, success and error callbacks.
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
import java.util.ArrayList

/**
 * className: GroupManageContract
 * packageName: com.garrolin.appuser.ui.contract
 */
interface GroupManageContract {
    /**
     * getGroups, getGroupDetail, insertGroup, newGroup, deleteRack, cancelTop and rankTop repeat
     * GroupContract's signatures exactly, so a change on one side should be checked against the
     * other.
     */
    interface IModel : IBaseModel {
        fun getGroups(): Observable<ListResult<Group>>?

        fun getCollections(page: Int): Observable<ListResult<CollectionList>>?

        fun getGroupDetail(groupId: Int): Observable<ShellResult>?

        fun editCollection(
            id: Int,
            title: String?,
            description: String?,
            frames: ArrayList<NovelFrame>?
        ): Observable<NullResult>?

        fun insertGroup(ids: String?, groupId: ArrayList<Int>?): Observable<NullResult>?

        fun newGroup(name: String?): Observable<NullResult>?

        fun deleteRack(rack: ArrayList<Shelf>?): Observable<NullResult>?

        fun cancelTop(rack: ArrayList<Shelf>?): Observable<NullResult>?

        fun rankTop(rack: ArrayList<Shelf>?): Observable<NullResult>?

        fun removeFromGroup(rack: ArrayList<Shelf>?): Observable<NullResult>?
    }

    interface IView : IBaseView {
        fun onGroups(groups: ArrayList<Group>?, isRefresh: Boolean)

        fun onShelf(groups: ArrayList<Shelf>?)

        fun onInsertSucc()

        /**
         * Insert and collection failures arrive as a Throwable, shelf failures as a message
         * string, and remove failures with no detail at all.
         */
        fun onInsertError(error: Throwable?)

        fun onMessage(msg: String?)

        fun onNewGroup()

        fun onRemoveSucc()

        fun onRemoveError()

        fun onResult(collections: ArrayList<CollectionList>?)

        fun onCollectionError(it: Throwable?)

        fun onEditSucc()

        fun onShelfError(msg: String?)
    }
}
