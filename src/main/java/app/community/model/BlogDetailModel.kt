/*
 * Builds the network calls behind a blog detail screen, such as loading the blog, its comments and
 * replies, commenting, liking, pinning, sharing and reporting. Each method puts its arguments into
 * a request object and passes that object's create a reference to the matching CommunityApi or
 * ServiceApi endpoint, then returns the resulting Observable. Only comment keeps state between
 * calls, in the two picture fields. The other methods share nothing and can be called in any
 * order. Every paged call asks for 15 entries per page.
 */
package app.community.model

import android.text.TextUtils
import com.garrolin.appcommunity.server.CommunityApi
import com.garrolin.appcommunity.server.entity.BlogDetail
import com.garrolin.appcommunity.server.request.BlogDetailRequest
import com.garrolin.appcommunity.server.request.BlogMsgDetailRequest
import com.garrolin.appcommunity.server.request.BlogReplyIdRequest
import com.garrolin.appcommunity.server.request.BlogReplyRequest
import com.garrolin.appcommunity.server.request.BookRequest
import com.garrolin.appcommunity.server.request.CommentBlogRequest
import com.garrolin.appcommunity.server.request.SetTopRequest
import com.garrolin.appcommunity.server.result.BanResult
import com.garrolin.appcommunity.server.result.CommentResult
import com.garrolin.appcommunity.ui.contract.BlogDetailContract
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.entity.common.UploadItem
import com.garrolin.libservice.server.entity.community.Comment
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.CommentsRequest
import com.garrolin.libservice.server.request.ReplyRequest
import com.garrolin.libservice.server.request.ReportRequest
import com.garrolin.libservice.server.request.ShareRequest
import io.reactivex.rxjava3.core.Observable
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The upload array is rebuilt on each comment call that carries an item, valid picture or not,
 * and the picture's JSON object on each that carries a valid picture, so no call sends an
 * earlier call's picture.
 */
class BlogDetailModel : BlogDetailContract.IModel {

    /**
     * Assigned only inside comment, and only when an item is passed, so no other method may read
     * it before that.
     */
    private lateinit var uploadArray: JSONArray
    /**
     * Assigned only when the item has a non-empty path and a nonzero width and height.
     */
    private lateinit var jsonObject: JSONObject

    /**
     * Builds ReplyRequest from the blog id and the comment id and sends it through ServiceApi
     * rather than CommunityApi.
     */
    override fun deleteComment(
        blogId: Int,
        commentId: Int,
        parentId: Int
    ): Observable<NullResult> =
        ReplyRequest(blogId, commentId).create(
            api(ServiceApi::class.java)::deleteComment
        )

    /**
     * Loads 15 replies per page; getReplyByPage does the same with a different request type and
     * endpoint.
     */
    override fun getReply(commentId: Int, page: Int): Observable<ListResult<Comment>> =
        BlogReplyIdRequest(commentId, page, 15).create(
            api(CommunityApi::class.java)::getReply
        )

    override fun getReplyByPage(commentId: Int, page: Int): Observable<ListResult<Comment>> =
        BlogReplyRequest(commentId, page, 15).create(
            api(CommunityApi::class.java)::getReplyByPage
        )

    /**
     * Uses the same ReplyRequest as deleteComment, with the comment id first and isLike in the
     * second slot.
     */
    override fun likeComment(commentId: Int, isLike: Int): Observable<NullResult> =
        ReplyRequest(commentId, isLike).create(
            api(ServiceApi::class.java)::likeComment
        )

    override fun comment(
        blogId: String?,
        type: Int,
        content: String?,
        item: UploadItem?
    ): Observable<CommentResult> {
        // Both stay null when no item is passed or the picture is rejected, so the request then
        // carries neither the images nor the flag.
        var isHasPicture: String? = null
        var imagesStr: String? = null
        if (item != null) {
            uploadArray = JSONArray()
            // Only a picture with a path and a known size is sent along
            if (!TextUtils.isEmpty(item.file_path) && item.width != 0 && item.height != 0) {
                jsonObject = JSONObject()
                // If put throws, the exception is printed and swallowed before the object is
                // added, so the array stays empty and the comment goes out without a picture.
                try {
                    jsonObject.apply {
                        put("fileUrl", item.file_path)
                        // Width and height are sent as strings; for example, 720 becomes "720".
                        put("width", item.width.toString())
                        put("height", item.height.toString())
                    }
                    uploadArray.put(jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            // The array holds at most one entry here, so this only checks whether the picture
            // passed the check above.
            if (uploadArray.length() > 0) {
                isHasPicture = "1"
                // This gives a one-element JSON array string, for example
                // [{"fileUrl":"…","width":"720","height":"1280"}].
                imagesStr = uploadArray.toString()
            }
        }

        return CommentBlogRequest(
            blogId, type,
            content,
            imagesStr,
            isHasPicture
        ).create(
            api(CommunityApi::class.java)::commentBlog
        )
    }

    /**
     * setTop and removeTop send the same request, built from the id as a string, and differ only
     * in endpoint.
     */
    override fun setTop(blogId: Int): Observable<NullResult> =
        SetTopRequest(blogId.toString()).create(
            api(CommunityApi::class.java)::setTop
        )

    override fun removeTop(blogId: Int): Observable<NullResult> =
        SetTopRequest(blogId.toString()).create(
            api(CommunityApi::class.java)::removeTop
        )

    override fun isBan(novelId: String?): Observable<BanResult> =
        BookRequest(novelId).create(
            api(CommunityApi::class.java)::isBan
        )

    override fun share(blogId: Int): Observable<NullResult> =
        ShareRequest(blogId).create(
            api(ServiceApi::class.java)::share
        )

    /**
     * target and targetId are sent as strings; for example, target 5 goes as "5".
     */
    override fun report(
        target: Int,
        type: Int,
        source: Int,
        targetId: Int,
    ): Observable<NullResult> =
        ReportRequest(target.toString(), type.toString(), targetId.toString()).create(
            api(ServiceApi::class.java)::report
        )

    /**
     * The Int overload loads the blog through blogDetail; the String overload below also sends
     * voiceId and uses blogMsgDetail.
     */
    override fun blogDetail(
        blogId: Int,
        type: Int,
        page: Int,
    ): Observable<BlogDetail> =
        BlogDetailRequest(blogId, type, page, 15).create(
            api(CommunityApi::class.java)::blogDetail
        )

    override fun blogDetail(
        blogId: String?,
        voiceId: String?,
        type: Int,
        page: Int,
    ): Observable<BlogDetail> =
        BlogMsgDetailRequest(blogId, voiceId, type, page, 15).create(
            api(CommunityApi::class.java)::blogMsgDetail
        )

    /**
     * sort is passed through unchanged, with 15 comments per page.
     */
    override fun getComment(blogId: Int, page: Int, sort: Int): Observable<ListResult<Comment>> =
        CommentsRequest(blogId, page, sort, 15).create(
            api(CommunityApi::class.java)::getComment
        )

}
