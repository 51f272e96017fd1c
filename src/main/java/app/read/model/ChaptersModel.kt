/*
 * Provides ChaptersContract with chapter listing and chapter download. Listing goes through
 * ReadApi, while download goes through ServiceApi, so the two methods obtain different API
 * instances from api. Each method still hands its request and a forwarding lambda to create and
 * returns that Observable.
 */
package app.read.model

import com.garrolin.appread.server.ReadApi
import com.garrolin.appread.ui.contract.ChaptersContract
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.entity.read.result.ChapterResult
import com.garrolin.libservice.server.entity.read.result.DownloadResult
import com.garrolin.libservice.server.request.ChapterListRequest
import com.garrolin.libservice.server.request.DownloadRequest
import io.reactivex.rxjava3.core.Observable

class ChaptersModel : ChaptersContract.IModel {
    override fun getChapters(id: String?, type: String?, position: String?, end: String?): Observable<ChapterResult> {
        // The four strings go in the same order as the parameters and are not checked for null.
        val request = ChapterListRequest(id, type, position, end)
        val api = api(ReadApi::class.java)
        return create(request) { api.getChapters(it) }
    }

    override fun download(id: String?, type: String?): Observable<DownloadResult> {
        val request = DownloadRequest(id, type)
        val api = api(ServiceApi::class.java)
        return create(request) { api.downloadChapters(it) }
    }

}
