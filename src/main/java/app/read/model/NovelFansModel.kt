/*
 * Fetches fan ranking data for a resource from ReadApi: getRank sends a paged NovelFansRequest to
 * fansResult, and getRankMine sends a FansMineRequest without a page to fansMine. Each builds its
 * request and lets create run a Function that calls the endpoint, and no state is kept between
 * calls.
 */
package app.read.model

import com.garrolin.appread.server.ReadApi
import com.garrolin.appread.server.entity.result.NovelFansResult
import com.garrolin.appread.server.entity.result.RankMineResult
import com.garrolin.appread.server.request.FansMineRequest
import com.garrolin.appread.server.request.NovelFansRequest
import com.garrolin.appread.ui.contract.NovelFansContract
import com.garrolin.libbase.server.ServerResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

public class NovelFansModel : NovelFansContract.IModel {
    override fun getRank(resource_id: String?, page_index: Int, type: Int): Observable<NovelFansResult> {
        // The fourth argument is fixed at 15, so only page_index and type vary between calls;
        // NovelModel and ReadEndModel fill this constructor with other fixed numbers.
        val request: NovelFansRequest = NovelFansRequest(resource_id, page_index, type, 15)
        val api = api<ReadApi>(ReadApi::class.java)
        return this.create<NovelFansResult>(request, object : Function<Map<String, String>, ObservableSource<ServerResult<NovelFansResult>>> {
            public override fun apply(params: Map<String, String>): ObservableSource<ServerResult<NovelFansResult>> {
                return api.fansResult(params)
            }
        })
    }

    override fun getRankMine(resource_id: String?, type: Int): Observable<RankMineResult> {
        // No page index is sent here, only the resource id and the same type value getRank uses.
        val request: FansMineRequest = FansMineRequest(resource_id, type)
        val api = api<ReadApi>(ReadApi::class.java)
        return this.create<RankMineResult>(request, object : Function<Map<String, String>, ObservableSource<ServerResult<RankMineResult>>> {
            public override fun apply(params: Map<String, String>): ObservableSource<ServerResult<RankMineResult>> {
                return api.fansMine(params)
            }
        })
    }
}
