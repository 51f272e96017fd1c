/*
 * Declares the contract for a reading-history list: the model pages history through a PageRequest,
 * deletes entries, loads a chapter and adds to a shelf group, each as a nullable RxJava
 * Observable, and the view receives history, chapters, per-item delete and add results, and their
 * errors.
 */
package com.garrolin.appuser.ui.contract

import com.garrolin.appuser.server.entity.ReadHistory
import com.garrolin.appuser.server.entity.result.ReadHistoryResult
import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.entity.read.Chapter
import com.garrolin.libservice.server.entity.read.result.ChapterResult
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.PageRequest
import io.reactivex.rxjava3.core.Observable
import java.util.ArrayList

/**
 * className: HistoryContract
 * packageName: com.garrolin.appuser.ui.contract
 */
interface HistoryContract {
    /**
     * deleteHistory passes isDelete and isAll as Ints rather than Booleans, and addShell takes
     * only a groupId.
     */
    interface IModel : IBaseModel {
        fun readHistory(request: PageRequest?): Observable<ReadHistoryResult>?

        fun deleteHistory(id: Int, isDelete: Int, isAll: Int): Observable<NullResult>?

        fun getChapter(chapterId: Int): Observable<ChapterResult>?

        fun addShell(groupId: Int): Observable<NullResult>?
    }

    interface IView : IBaseView {
        fun onHistory(history: ArrayList<ReadHistory>?)

        /**
         * onDelete, onDeleteError, onAddShell and onAddShellError all carry a position that no
         * model call takes, so the caller has to keep it and hand it back with the result.
         */
        fun onDelete(position: Int, size: Int)

        fun onDeleteError(throwable: Throwable?, position: Int)

        fun onChapters(
            chapters: java.util.ArrayList<Chapter>?,
            groupId: Int,
            bookName: String?,
            isAllUpdate: Boolean,
            sort: Int,
            isComing: Boolean,
            isAuto: Boolean
        )

        fun onAddShell(groupId: Int, position: Int)

        fun onAddShellError(throwable: Throwable?, position: Int)

        fun onChapterError(e: Throwable?)

        fun onHistoryError(throwable: Throwable?)
    }
}
