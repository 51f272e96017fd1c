/*
 * Fetches and acts on a user's home page. The profile can be loaded as a user page or as an author
 * page, and the user can be followed, unfollowed or reported. Each call builds one request and
 * returns the Observable from its create, given a method reference on CommunityApi or, for
 * reports, on ServiceApi.
 */
package app.community.model

import com.garrolin.appcommunity.server.CommunityApi
import com.garrolin.appcommunity.server.request.AuthorRequest
import com.garrolin.appcommunity.ui.contract.HomePageContract
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.entity.user.UserPage
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.ReportRequest
import com.garrolin.libservice.server.request.UserPageRequest
import io.reactivex.rxjava3.core.Observable

class HomePageModel : HomePageContract.IModel {
    override fun getUserPage(userId: String?): Observable<UserPage> {
        val request = UserPageRequest(userId)
        return request.create(api(CommunityApi::class.java)::userPage)
    }

    override fun getAuthorPage(userId: String?): Observable<UserPage> {
        // Author pages use AuthorRequest, while the user page, follow and removeFollow all reuse
        // UserPageRequest with the same userId.
        val request = AuthorRequest(userId)
        return request.create(api(CommunityApi::class.java)::authorPage)
    }

    override fun follow(userId: String?): Observable<NullResult> {
        val request = UserPageRequest(userId)
        return request.create(api(CommunityApi::class.java)::followUser)
    }

    override fun removeFollow(userId: String?): Observable<NullResult> {
        val request = UserPageRequest(userId)
        return request.create(api(CommunityApi::class.java)::removeFollow)
    }
    override fun report(id: String?, type: Int, extra: Int, reason: Int): Observable<NullResult> {
        // The nullable id goes through as is, with no conversion, and the category is fixed at
        // "5".
        val reportRequest = ReportRequest(id, "5", reason.toString())
        return reportRequest.create(api(ServiceApi::class.java)::report)
    }
}
