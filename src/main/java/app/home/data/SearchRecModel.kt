/*
 * Fetches one page of search regions from HomeApi. The page and pageSize come from the caller,
 * scope is fixed at 15, and the request goes to create, whose lambda calls searchRegion.
 */
package app.home.data

import com.garrolin.apphome.server.HomeApi
import com.garrolin.apphome.server.entity.result.SearchRegionResult
import com.garrolin.apphome.server.request.SearchRegionRequest
import com.garrolin.apphome.ui.contract.SearchRecContract
import io.reactivex.rxjava3.core.Observable

class SearchRecModel : SearchRecContract.IModel {
    override fun getRec(page: Int, pageSize: Int): Observable<SearchRegionResult> {
        // Named arguments are used, so the fields can be given in any order, and any field of
        // SearchRegionRequest not named here keeps its default.
        val params = SearchRegionRequest(page = page, pageSize = pageSize, scope = 15)
        val api = api(HomeApi::class.java)
        return create(params) {
            api.searchRegion(it)
        }
    }
}
