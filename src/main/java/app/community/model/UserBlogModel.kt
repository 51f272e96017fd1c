/*
 * Loads one user's posts page by page and performs delete, like, report and share actions on them,
 * each as a single Observable-returning call. Every method builds a request, obtains the API
 * interface through api(...) and, inside run, passes the request to create with a lambda that
 * invokes the matching method. Post listing uses CommunityApi and every action uses ServiceApi.
 * The class holds no state.
 */
package app.community.model

import com.garrolin.appcommunity.server.CommunityApi
import com.garrolin.appcommunity.server.request.UserPageListRequest
import com.garrolin.appcommunity.ui.contract.UserBlogContract
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.entity.community.Blog
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.ReplyRequest
import com.garrolin.libservice.server.request.ReportRequest
import com.garrolin.libservice.server.request.ShareRequest

import io.reactivex.rxjava3.core.Observable

class UserBlogModel : UserBlogContract.IModel {

    /**
     * userId and page go into UserPageListRequest with the fixed 15, the same request shape
     * UserCollectionModel uses, but this call is sent to getUserBlog.
     */
    override fun getUserBlog(userId: Int, page: Int): Observable<ListResult<Blog>> {
        val request = UserPageListRequest(userId, page, 15)
        return api(CommunityApi::class.java).run {
            create(request) { getUserBlog(it) }
        }
    }

    /**
     * Builds the same two-argument ReplyRequest as likeComment, so the two calls differ only in
     * the ServiceApi method used.
     */
    override fun deleteComment(id: Int, resId: Int, commentId: Int): Observable<NullResult> {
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
     * Sends the same fixed "3" type string as CommunityChildModel.report, so posts are reported
     * identically from both models.
     */
    override fun report(reason: Int, targetId: Int, toUid: Int, cpId: Int): Observable<NullResult> {
        val request = ReportRequest(reason.toString(), "3", cpId.toString())
        return api(ServiceApi::class.java).run {
            create(request) { report(it) }
        }
    }

    /**
     * Like CommunityChildModel, ShareRequest is built from cpId alone, without the trailing 3.
     */
    override fun share(cpId: Int): Observable<NullResult> {
        val request = ShareRequest(cpId)
        return api(ServiceApi::class.java).run {
            create(request) { share(it) }
        }
    }
}
