/*
 * Handles a list of collections: it pages through them, collects, uncollects, deletes, shares and
 * reports them. Each call puts its arguments into a request and passes that request's create a
 * reference to a CommunityApi or ServiceApi endpoint. No state is kept between calls.
 */
package app.community.model

import com.garrolin.appcommunity.server.CommunityApi
import com.garrolin.appcommunity.server.request.CollectionRequest
import com.garrolin.appcommunity.server.request.SortParamsRequest
import com.garrolin.appcommunity.ui.contract.CommunityCollectionContract
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.entity.community.CollectionList
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.ReportRequest
import com.garrolin.libservice.server.request.ShareRequest
import io.reactivex.rxjava3.core.Observable

class CollectionModel : CommunityCollectionContract.IModel {

    /**
     * The page size here is the string "20", not the Int 15 the other models use; sort is passed
     * through, even when null.
     */
    override fun getCollections(
        page: Int,
        sort: String?,
    ): Observable<ListResult<CollectionList>> =
        SortParamsRequest(sort, page, "20").create(
            api(CommunityApi::class.java)::getCollections
        )

    /**
     * cancelCollect, collect and deleteCollection all build the same CollectionRequest from the id
     * and differ only in endpoint.
     */
    override fun cancelCollect(
        novelId: Int,
    ): Observable<NullResult> =
        CollectionRequest(novelId).create(
            api(CommunityApi::class.java)::cancelCollect
        )

    override fun collect(
        novelId: Int,
    ): Observable<NullResult> =
        CollectionRequest(novelId).create(
            api(CommunityApi::class.java)::collect
        )

    override fun deleteCollection(
        novelId: Int,
    ): Observable<NullResult> =
        CollectionRequest(novelId).create(
            api(CommunityApi::class.java)::delCollection
        )

    /**
     * Passes a second argument, 3, to ShareRequest, which the one-argument form in BlogDetailModel
     * leaves out.
     */
    override fun share(novelId: Int): Observable<NullResult> =
        ShareRequest(novelId, 3).create(
            api(ServiceApi::class.java)::share
        )

    /**
     * Sends the fixed report type "9", with target and targetId as strings.
     */
    override fun report(
        target: Int,
        type: Int,
        source: Int,
        targetId: Int,
    ): Observable<NullResult> =
        ReportRequest(target.toString(), "9", targetId.toString()).create(
            api(ServiceApi::class.java)::report
        )
}
