/*
 * Declares the model and view sides of a shelf screen: the model exposes shelf, group, chapter,
 * download and freshness requests as RxJava Observables, and the view receives their outcomes
 * through separate callbacks. The two interfaces hold no shared state, so pairing each request
 * with the callback it should trigger is left to whoever implements them.
 */
package com.garrolin.appuser.ui.contract

import com.garrolin.appuser.server.entity.Group
import com.garrolin.appuser.server.entity.Shelf
import com.garrolin.appuser.server.entity.result.ShellResult
import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.entity.read.Chapter
import com.garrolin.libservice.server.entity.read.result.ChapterResult
import com.garrolin.libservice.server.entity.read.result.DownloadResult
import com.garrolin.libservice.server.entity.user.FreshResult
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable

interface ShelfChildContract {
    interface IModel : IBaseModel {
        /**
         * Every model method here returns a nullable Observable, so a caller must handle a null
         * return as well as errors emitted by the stream.
         */
        fun download(id: String?, chapterId: String?) : Observable<DownloadResult>?
        fun getShell(hasContent: Boolean) : Observable<ShellResult>?
        fun setAuto(id: String?, title: String?, types: String?) : Observable<NullResult>?
        fun newGroup(title: String?): Observable<NullResult>?
        fun getGroups() : Observable<ListResult<Group>>?
        fun deleteGroup(id: Int): Observable<NullResult>?
        fun updateGroup(id: Int, title: String?): Observable<NullResult>?
        fun insertGroup(id: String?, types: ArrayList<Int>?): Observable<NullResult>?
        fun isFresh() : Observable<FreshResult>?
        fun deleteRack(shelves: ArrayList<Shelf>?): Observable<NullResult>?
        fun rankTop(shelves: ArrayList<Shelf>?): Observable<NullResult>?
        fun cancelTop(shelves: ArrayList<Shelf>?): Observable<NullResult>?
        fun getChapters(id: String?): Observable<ChapterResult>?
        fun getChapters(id: String?, volumeId: String?, sort: String?, order: String?): Observable<ChapterResult>?
    }
    interface IView : IBaseView {
        /**
         * fresh and isAll arrive as two independent flags, and nothing in the signature ties one
         * to the other.
         */
        fun onFresh(fresh: Boolean, isAll: Boolean)
        fun onDownload()
        fun onShelf(shelves: ArrayList<Shelf>?)
        fun onLoading(isLoading: Boolean)
        /**
         * A single error callback serves more than one request, so the delete flag is the only way
         * the view can tell which request failed.
         */
        fun onShelfError(throwable: Throwable?, delete: Boolean)
        /**
         * An empty chapter result has its own callback, onChaptersEmpty, so an implementer has to
         * choose between the two when the list is empty.
         */
        fun onChapters(chapters: ArrayList<Chapter>?, title: String?)
        fun onChaptersEmpty()
        fun onGroups(groups: ArrayList<Group>?, isLabel: Boolean)
        fun onUpdateSucc(name: String?)
        /**
         * onRemoveSucc and onRemoveError carry no payload, so the view has to remember for itself
         * which shelves it asked to remove.
         */
        fun onRemoveSucc()
        fun onRemoveError()
        fun onNewGroup()
        fun onGroupDelete()
        fun onInsertSucc()
        /**
         * Takes a nullable message string, so the view must cope with a null message.
         */
        fun onMessage(message: String?)
        fun onTopSucc()
        fun onCancelTopSucc()
    }
}
