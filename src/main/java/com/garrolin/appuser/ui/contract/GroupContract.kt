/*
 * Declares the contract for shelf group handling: the model offers RxJava calls to list groups,
 * read one group's shelf, create, update, delete and insert into groups, fetch chapters, download,
 * and run deleteRack, cancelTop or rankTop on Shelf lists, and the view gets one callback per kind
 * of outcome.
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
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable
import java.util.ArrayList

/**
 * className: GroupContract
 * packageName: com.garrolin.appuser.ui.contract
 */
interface GroupContract {
    /**
     * Every call returns a nullable Observable, so callers null-check before subscribing; group
     * ids are Ints everywhere except setAuto, which takes a String, and insertGroup pairs a single
     * ids String with an Int list of groups.
     */
    interface IModel : IBaseModel {
        fun setAuto(groupId: String?, bookId: String?, bookTitle: String?): Observable<NullResult>?

        fun getGroups(): Observable<ListResult<Group>>?

        fun getChapters(bookId: String?, beginId: String?, endId: String?,title: String?): Observable<ChapterResult>?

        fun getGroupDetail(groupId: Int): Observable<ShellResult>?

        fun updateGroup(groupId: Int, name: String?): Observable<NullResult>?

        fun insertGroup(ids: String?, groupId: ArrayList<Int>?): Observable<NullResult>?

        fun newGroup(name: String?): Observable<NullResult>?

        fun deleteGroup(groupId: Int): Observable<NullResult>?

        fun download(bookId: String?, chapterId: String?): Observable<DownloadResult>?

        fun deleteRack(rack: ArrayList<Shelf>?): Observable<NullResult>?

        fun cancelTop(rack: ArrayList<Shelf>?): Observable<NullResult>?

        fun rankTop(rack: ArrayList<Shelf>?): Observable<NullResult>?
    }

    interface IView : IBaseView {
        fun onShelf(shell: ArrayList<Shelf>?)

        fun onUpdateSucc(msg: String?)

        fun onGroups(groups: ArrayList<Group>?, isRefresh: Boolean)

        fun onInsertSucc()

        fun onMessage(msg: String?)

        fun onGroupDelete()

        fun onNewGroup()

        fun onDownload()

        /**
         * The title is passed back next to the chapters, mirroring the title argument that
         * getChapters accepts.
         */
        fun onChapters(chapters: ArrayList<Chapter>?, title: String?)

        fun onRemoveSucc()

        fun onCancelTopSucc()

        fun onTopSucc()

        /**
         * Apart from onShelfError, no callback here is error-specific; the others report success,
         * data, an empty chapter list or a plain message.
         */
        fun onShelfError(msg: String?)

        fun onChaptersEmpty()
    }
}
