/*
 * Handles a user's collection list: it pages through the list and deletes, collects, uncollects,
 * reports and shares entries, each as one Observable-returning call. Each method builds a request,
 * obtains the API through api(...) and, inside run, hands the request to create with a lambda that
 * calls the matching interface method. Listing, deleting and collecting go through CommunityApi,
 * while reporting and sharing go through ServiceApi. Nothing is kept between calls.
 */
package app.community.model

import com.garrolin.appcommunity.server.CommunityApi
import com.garrolin.appcommunity.server.request.CollectionRequest
import com.garrolin.appcommunity.server.request.UserPageListRequest
import com.garrolin.appcommunity.ui.contract.UserCollectionContract
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.entity.community.CollectionList
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.ReportRequest
import com.garrolin.libservice.server.request.ShareRequest

import io.reactivex.rxjava3.core.Observable

class UserCollectionModel : UserCollectionContract.IModel {

    /**
     * Reuses UserPageListRequest with the fixed 15 but calls getCollectionParams, so the paging
     * parameters match those of UserBlogModel.
     */
    override fun getCollections(uid: Int, page: Int): Observable<ListResult<CollectionList>> {
        val request = UserPageListRequest(uid, page, 15)
        return api(CommunityApi::class.java).run {
            create(request) { getCollectionParams(it) }
        }
    }

    /**
     * deleteCollection, collect and cancelCollect all send CollectionRequest(cpId); only the
     * CommunityApi method called differs.
     */
    override fun deleteCollection(cpId: Int): Observable<NullResult> {
        return api(CommunityApi::class.java).run {
            create(CollectionRequest(cpId)) {
                delCollection(it)
            }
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
     * Uses the fixed type string "9", the same as CollectionDetailModel.reportCollection, with
     * reason and cpId sent as strings and no trailing 3.
     */
    override fun reportCollection(
        reason: Int,
        targetId: Int,
        toUid: Int,
        cpId: Int,
    ): Observable<NullResult> {
        val request = ReportRequest(reason.toString(), "9", cpId.toString())
        return api(ServiceApi::class.java).run {
            create(request) { report(it) }
        }
    }

    /**
     * ShareRequest gets the trailing 3 here, matching the other collection models and unlike the
     * blog models.
     */
    override fun share(cpId: Int): Observable<NullResult> {
        val request = ShareRequest(cpId, 3)
        return api(ServiceApi::class.java).run {
            create(request) { share(it) }
        }
    }
}
