/*
 * Backs the collection repository list by fetching pages of collections and sending collect,
 * uncollect and share actions, each as one Observable-returning call. Each method builds a
 * request, obtains the API through api(...) and passes the request to create with a lambda that
 * calls the matching method. Listing and collecting go through CommunityApi and sharing goes
 * through ServiceApi, and no state is kept.
 */
package app.community.model

import com.garrolin.appcommunity.server.CommunityApi
import com.garrolin.appcommunity.server.request.CollectionRequest
import com.garrolin.appcommunity.server.request.SortParamsRequest
import com.garrolin.appcommunity.ui.contract.CollectionRepoContract
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.entity.community.CollectionList
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.ShareRequest

import io.reactivex.rxjava3.core.Observable

class CollectionRepoModel : CollectionRepoContract.IModel {

    /**
     * keySort may be null and is forwarded unchanged; the page size literal is sent as the string
     * "20", unlike the integer 15 used by the other list models.
     */
    override fun getCollections(page: Int, keySort: String?): Observable<ListResult<CollectionList>> {
        val request = SortParamsRequest(keySort, page, "20")
        return api(CommunityApi::class.java).run {
            create(request) { getCollections(it) }
        }
    }

    override fun collect(cpId: Int): Observable<NullResult> {
        return api(CommunityApi::class.java).run {
            create(CollectionRequest(cpId)) {
                collect(it)
            }
        }
    }

    override fun cancelCollect(cpId: Int): Observable<NullResult> {
        return api(CommunityApi::class.java).run {
            create(CollectionRequest(cpId)) {
                cancelCollect(it)
            }
        }
    }

    /**
     * ShareRequest gets the trailing 3, the same as in CollectionDetailModel.
     */
    override fun share(cpId: Int): Observable<NullResult> {
        val request = ShareRequest(cpId, 3)
        return api(ServiceApi::class.java).run {
            create(request) { share(it) }
        }
    }
}
