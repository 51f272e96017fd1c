/*
 * Backs the circle detail screen by wrapping each call's arguments in a request object and
 * returning the Observable from that request's create. Circle detail and following go through
 * CommunityApi, while sharing, the circle's blog list, comment likes, comment deletes and reports
 * go through ServiceApi. No state is kept, so calls need no order.
 */
package app.community.model

import com.garrolin.appcommunity.server.CommunityApi
import com.garrolin.appcommunity.server.entity.CircleDetail
import com.garrolin.appcommunity.server.request.BookRequest
import com.garrolin.appcommunity.server.request.CircleFollowRequest
import com.garrolin.appcommunity.ui.contract.CircleContract
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.entity.community.Blog
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.CircleBlogRequest
import com.garrolin.libservice.server.request.ReplyRequest
import com.garrolin.libservice.server.request.ReportRequest
import com.garrolin.libservice.server.request.ShareRequest
import io.reactivex.rxjava3.core.Observable

class CircleModel : CircleContract.IModel {
    override fun getCircle(circleId: String?): Observable<CircleDetail> {
        val request = BookRequest(circleId)
        return request.create(api(CommunityApi::class.java)::getCircleDetail)
    }

    override fun follow(circleId: String?): Observable<NullResult> {
        // Always sends "1", matching CircleFollowModel.follow(circleId, true); this model has no
        // unfollow call.
        val request = CircleFollowRequest(circleId, "1")
        return request.create(api(CommunityApi::class.java)::followCircle)
    }

    override fun share(id: Int): Observable<NullResult> {
        val request = ShareRequest(id)
        return request.create(api(ServiceApi::class.java)::share)
    }

    override fun getBlog(circleId: String?, page: Int, pageSize: Int, sortType: Int, filter: Int): Observable<ListResult<Blog>> {
        // Page, page size, sort type and filter pass through untouched, so their valid ranges are
        // set by the caller and the server.
        val request = CircleBlogRequest(circleId, page, pageSize, sortType, filter)
        return request.create(api(ServiceApi::class.java)::getCircleBlog)
    }

    override fun likeComment(id: Int, replyId: Int): Observable<NullResult> {
        val request = ReplyRequest(id, replyId)
        return request.create(api(ServiceApi::class.java)::likeComment)
    }

    override fun deleteComment(id: Int, replyId: Int, extra: Int): Observable<NullResult> {
        // Built the same way as in likeComment; only the ServiceApi endpoint differs.
        val request = ReplyRequest(id, replyId)
        return request.create(api(ServiceApi::class.java)::deleteComment)
    }

    override fun report(id: Int, type: Int, extra: Int, reason: Int): Observable<NullResult> {
        // The integer id and reason are turned into strings and the report category is fixed at
        // "3", whereas HomePageModel sends "5".
        val reportRequest = ReportRequest(id.toString(), "3", reason.toString())
        return reportRequest.create(api(ServiceApi::class.java)::report)
    }
}
