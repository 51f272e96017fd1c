/*
 * Backs the ranking screen with three Observable calls. Sort tabs and filtered novels come from
 * HomeApi. Sort parameters come from ServiceApi. Each method wraps its arguments in a new request
 * and passes it to create.
 */
package app.home.data

import com.garrolin.apphome.server.HomeApi
import com.garrolin.apphome.server.entity.result.SortNovelResult
import com.garrolin.apphome.server.entity.result.SortResult
import com.garrolin.apphome.server.request.RankRequest
import com.garrolin.apphome.ui.contract.RankContract
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.entity.home.SortParamResult
import com.garrolin.libservice.server.request.ContentTypeRequest
import com.garrolin.libservice.server.request.SortParamsRequest
import io.reactivex.rxjava3.core.Observable

class RankModel : RankContract.IModel {

    override fun getSortTab(tab: String?): Observable<SortResult> {
        // The tab string, null included, is wrapped unchanged.
        val request = ContentTypeRequest(tab)
        val homeApi = api(HomeApi::class.java)
        return create(request) { homeApi.getSortTab(it) }
    }

    override fun getSortParam(type: Int, channel: String?): Observable<SortParamResult> {
        // Same request type as TypeModel, but here the caller's Int fills the first slot and the
        // channel fills the last; 1 and 99 stay fixed, so getSortParam(2, "x") builds
        // SortParamsRequest(2, 1, 99, "x").
        val request = SortParamsRequest(type, 1, 99, channel)
        val serviceApi = api(ServiceApi::class.java)
        return create(request) { serviceApi.getSortParams(it) }
    }

    override fun getSortNovel(update: String?, word: String?, over: String?, vip: String?, endBook: String?): Observable<SortNovelResult> {
        // The five filter strings go into RankRequest in the order received, with no checks or
        // defaults, so null values pass through as null.
        val request = RankRequest(update, word, over, vip, endBook)
        val homeApi = api(HomeApi::class.java)
        return create(request) { homeApi.getSortBook(it) }
    }
}
