/*
 * Serves the reading-history screen. It pages history and deletes entries through UserApi, and it
 * loads a book's chapter list and adds a book to the shelf through ServiceApi. Each method builds
 * its own request, so the calls do not depend on one another.
 */
package app.user.model

import com.garrolin.appuser.server.api.UserApi
import com.garrolin.appuser.server.entity.result.ReadHistoryResult
import com.garrolin.appuser.server.request.DeleteReadingRequest
import com.garrolin.appuser.ui.contract.HistoryContract
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.entity.read.result.ChapterResult
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.ChapterListRequest
import com.garrolin.libservice.server.request.PageRequest
import com.garrolin.libservice.server.request.ShelfManageRequest

import io.reactivex.rxjava3.core.Observable

class HistoryModel : HistoryContract.IModel {
    override fun readHistory(request: PageRequest?): Observable<ReadHistoryResult> {
        // The caller's PageRequest, even a null one, goes straight to create.
        return create(request, api(UserApi::class.java)::readHistory)
    }

    override fun deleteHistory(start: Int, status: Int, sort: Int): Observable<NullResult> {
        return create(DeleteReadingRequest(start, status), api(UserApi::class.java)::deleteReading)
    }

    override fun getChapter(bookId: Int): Observable<ChapterResult> {
        // The chapter request carries the fixed strings "1", "1" and "9999" plus the book id as
        // text, so bookId 42 becomes "42".
        return create(ChapterListRequest("1", "1", "9999", bookId.toString()), api(ServiceApi::class.java)::getChapters)
    }

    override fun addShell(bookId: Int): Observable<NullResult> {
        // The single book id is wrapped in a one-element list next to the fixed string "0", so
        // book 42 sends ["42"].
        return create(ShelfManageRequest(arrayListOf(bookId.toString()), "0"), api(ServiceApi::class.java)::manageShell)
    }
}
