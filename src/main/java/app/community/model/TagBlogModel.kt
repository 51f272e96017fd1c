/*
 * Every call builds a small request object and sends it through a ServiceApi endpoint, so the tag
 * page reuses the circle post feed and the common comment, share and report calls instead of
 * endpoints of its own.
 */
package app.community.model

import com.garrolin.appcommunity.ui.contract.TagBlogContract
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.entity.community.Blog
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.CircleBlogRequest
import com.garrolin.libservice.server.request.ReplyRequest
import com.garrolin.libservice.server.request.ReportRequest
import com.garrolin.libservice.server.request.ShareRequest
import io.reactivex.rxjava3.core.Observable

/**
 * Posts under a tag: the tag is listed like a circle of its own type; hot sorts by rank 3, new by 2.
 */
class TagBlogModel : TagBlogContract.IModel {
    /**
     * The tag id takes the circle id's place in CircleBlogRequest, and pageSize is passed through
     * from the caller.
     */
    override fun getBlog(tagId: String?, circleType: Int, page: Int, pageSize: Int, sortHot: Boolean): Observable<ListResult<Blog>> =
        CircleBlogRequest(tagId, circleType, page, pageSize, if (sortHot) 3 else 2).create(
            api(ServiceApi::class.java)::getCircleBlog
        )

    /**
     * Deleting and liking a comment send the same ReplyRequest of id and reply id, differing only
     * in the endpoint.
     */
    override fun deleteComment(id: Int, replyId: Int, extra: Int): Observable<NullResult> =
        ReplyRequest(id, replyId).create(api(ServiceApi::class.java)::deleteComment)

    override fun likeComment(id: Int, replyId: Int): Observable<NullResult> =
        ReplyRequest(id, replyId).create(api(ServiceApi::class.java)::likeComment)

    override fun share(id: Int): Observable<NullResult> =
        ShareRequest(id).create(api(ServiceApi::class.java)::share)

    /**
     * The values go out as text: id and reason are converted with toString, and the second value
     * is the fixed string "3".
     */
    override fun report(id: Int, type: Int, extra: Int, reason: Int): Observable<NullResult> =
        ReportRequest(id.toString(), "3", reason.toString()).create(api(ServiceApi::class.java)::report)
}
