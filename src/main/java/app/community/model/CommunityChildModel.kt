/*
 * Serves a community channel's blog feed and the actions taken on its posts, each as one network
 * call that returns an Observable. Each method builds a request, obtains the API through api(...),
 * and inside run hands the request to create with a lambda that calls the matching interface
 * method. The feed comes from CommunityApi, while deletes, likes, reports and shares go through
 * ServiceApi. Nothing is stored between calls.
 */
package app.community.model

import com.garrolin.appcommunity.server.CommunityApi
import com.garrolin.appcommunity.server.request.BlogListRequest
import com.garrolin.appcommunity.server.result.BlogResult
import com.garrolin.appcommunity.ui.contract.CommunityChildContract
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.ReplyRequest
import com.garrolin.libservice.server.request.ReportRequest
import com.garrolin.libservice.server.request.ShareRequest

import io.reactivex.rxjava3.core.Observable

class CommunityChildModel : CommunityChildContract.IModel {

    /**
     * nodeId selects the channel, and orderBy may be null and is forwarded unchanged along with
     * page and the fixed 15.
     */
    override fun getBlog(
        nodeId: Int,
        page: Int,
        orderBy: String?,
    ): Observable<BlogResult> {
        val request = BlogListRequest(nodeId, page, 15, orderBy)
        return api(CommunityApi::class.java).run {
            create(request) { getChannelBlog(it) }
        }
    }

    /**
     * ReplyRequest is built from id and resId only, without the trailing 3 that
     * CollectionDetailModel passes; likeComment below builds the same request.
     */
    override fun deleteComment(id: Int, resId: Int): Observable<NullResult> {
        val request = ReplyRequest(id, resId)
        return api(ServiceApi::class.java).run {
            create(request) { deleteComment(it) }
        }
    }

    override fun likeComment(id: Int, resId: Int): Observable<NullResult> {
        val request = ReplyRequest(id, resId)
        return api(ServiceApi::class.java).run {
            create(request) { likeComment(it) }
        }
    }

    /**
     * The fixed type string here is "3", whereas collection reports send "9"; reason and cpId are
     * converted to strings.
     */
    override fun report(reason: Int, targetId: Int, toUid: Int, cpId: Int): Observable<NullResult> {
        val request = ReportRequest(reason.toString(), "3", cpId.toString())
        return api(ServiceApi::class.java).run {
            create(request) { report(it) }
        }
    }

    /**
     * ShareRequest takes only cpId, with no trailing 3, unlike the collection models.
     */
    override fun share(cpId: Int): Observable<NullResult> {
        val request = ShareRequest(cpId)
        return api(ServiceApi::class.java).run {
            create(request) { share(it) }
        }
    }
}
