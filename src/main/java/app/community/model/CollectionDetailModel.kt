/*
 * Turns each collection-detail action of the contract's IModel into a single network call that
 * returns an RxJava Observable. Every method builds a request object from its arguments plus fixed
 * literal values. It then obtains an API interface through api(...) and, inside run, hands the
 * request to create together with a lambda that invokes the matching interface method. Collection
 * reads, collection likes, collecting, deleting and pinning go through CommunityApi. Comment likes
 * and deletes, reports, shares and adding to the shelf go through ServiceApi. The only state is
 * the pair of JSON fields that comment fills to attach one uploaded image, and no other method
 * touches them.
 */
package app.community.model

import android.text.TextUtils

import com.garrolin.appcommunity.server.CommunityApi
import com.garrolin.appcommunity.server.request.BlogMsgDetailRequest
import com.garrolin.appcommunity.server.request.BlogReplyIdRequest
import com.garrolin.appcommunity.server.request.BlogReplyRequest
import com.garrolin.appcommunity.server.request.CollectionBookRequest
import com.garrolin.appcommunity.server.request.CollectionRequest
import com.garrolin.appcommunity.server.request.CommentBlogRequest
import com.garrolin.appcommunity.server.request.SetTopRequest
import com.garrolin.appcommunity.server.result.CommentResult
import com.garrolin.appcommunity.ui.contract.CollectionDetailContract
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.entity.common.UploadItem
import com.garrolin.libservice.server.entity.community.CollectionList
import com.garrolin.libservice.server.entity.community.Comment
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.CommentsRequest
import com.garrolin.libservice.server.request.ReplyRequest
import com.garrolin.libservice.server.request.ReportRequest
import com.garrolin.libservice.server.request.ShareRequest
import com.garrolin.libservice.server.request.ShelfManageRequest

import io.reactivex.rxjava3.core.Observable

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class CollectionDetailModel : CollectionDetailContract.IModel {

    /**
     * 上传图片返回的jsonArr
     */
    private lateinit var uploadArray: JSONArray
    /**
     * Holds the single image entry built in comment; it is assigned only when upload is non-null
     * with a non-empty path and non-zero width and height, and it is replaced on every such call.
     */
    private lateinit var jsonObject: JSONObject

    /**
     * Looks up a collection by its numeric id alone, wrapping it in CollectionRequest and calling
     * collectionDetail.
     */
    override fun getCollectionDetail(cpId: Int): Observable<CollectionList> {
        return api(CommunityApi::class.java).run {
            create(CollectionRequest(cpId)) {
                collectionDetail(it)
            }
        }
    }

    /**
     * This overload converts chapterId to a string, passes the nullable cpId through as is and
     * adds the fixed literals 2, 1 and 15; it calls collectionNoticeDetail rather than
     * collectionDetail.
     */
    override fun getCollectionDetail(
        chapterId: Int,
        cpId: String?,
    ): Observable<CollectionList> {
        val request = BlogMsgDetailRequest(
            chapterId.toString(), cpId, 2, 1, 15
        )
        return api(CommunityApi::class.java).run {
            create(request) {
                collectionNoticeDetail(it)
            }
        }
    }

    /**
     * Requests one page of comments: resId, resourceType and page come from the caller, while 15
     * and 3 are fixed.
     */
    override fun getComment(resId: Int, resourceType: Int, page: Int): Observable<ListResult<Comment>> {
        val request = CommentsRequest(resId, resourceType, page, 15, 3)
        return api(CommunityApi::class.java).run {
            create(request) {
                getComment(it)
            }
        }
    }

    /**
     * Fetches the replies under one comment of a message, with the same fixed 15 and 3 as
     * getComment.
     */
    override fun getReply(messageId: Int, commentId: Int): Observable<ListResult<Comment>> {
        val request =
                BlogReplyIdRequest(
                    messageId,
                    commentId,
                    15,
                    3
                )
        return api(CommunityApi::class.java).run {
            create(request) {
                getReply(it)
            }
        }
    }

    /**
     * Pages through the replies of a message by page number instead of naming a comment as
     * getReply does.
     */
    override fun getReplyByPage(
        messageId: Int,
        page: Int,
    ): Observable<ListResult<Comment>> {
        val request =
                BlogReplyRequest(
                    messageId,
                    page,
                    15,
                    3
                )
        return api(CommunityApi::class.java).run {
            create(request) {
                getReplyByPage(it)
            }
        }
    }

    /**
     * Posts a comment that may carry one image. If upload is null, its path is empty, or either
     * dimension is 0, then fileUrl and contentType stay null and only text is sent. Otherwise, for
     * example with file_path "a.jpg", width 300 and height 200, fileUrl becomes the JSON text of a
     * one-element array holding fileUrl "a.jpg", width "300" and height "200", and contentType
     * becomes "1".
     */
    override fun comment(
        targetType: String?,
        targetId: Int,
        content: String?,
        upload: UploadItem?,
    ): Observable<CommentResult> {
        var fileUrl: String? = null
        var contentType: String? = null
        if (upload != null) {
            // A new array is created on each call, so an image from an earlier comment cannot
            // carry over into this one.
            uploadArray = JSONArray()
            if (!TextUtils.isEmpty(upload.file_path) && upload.width != 0
                && upload.height != 0
            ) {
                jsonObject = JSONObject()
                try {
                    jsonObject.put("fileUrl", upload.file_path)
                    // Width and height are stored as strings, not numbers, inside the JSON entry.
                    jsonObject.put("width", upload.width.toString())
                    jsonObject.put("height", upload.height.toString())
                    uploadArray.put(jsonObject)
                } catch (e: JSONException) {
                    // If any put fails, the object is never added, the array stays empty and the
                    // comment is sent without an attachment.
                    e.printStackTrace()
                }
            }
            // Testing the array length rather than the condition above covers both outcomes: a
            // skipped image and a JSONException each leave no attachment.
            if (uploadArray.length() > 0) {
                fileUrl = uploadArray.toString()
                contentType = "1"
            }
        }
        return api(CommunityApi::class.java).run {
            create(
                CommentBlogRequest(targetType, targetId, content, fileUrl, contentType, 3)
            ) {
                commentBlog(it)
            }
        }
    }

    /**
     * Comment likes go through ServiceApi with ReplyRequest and the fixed 3, not through
     * CommunityApi.
     */
    override fun likeComment(id: Int, resId: Int): Observable<NullResult> {

        val request = ReplyRequest(id, resId, 3)
        return api(ServiceApi::class.java).run {
            create(request) { likeComment(it) }
        }
    }

    /**
     * Builds CollectionBookRequest from cpId and chapterId; cancelLike sends the identical request
     * and differs only in calling unlikeCollectionNovel.
     */
    override fun like(cpId: Int, chapterId: Int, sectionId: Int): Observable<NullResult> {
        return api(CommunityApi::class.java).run {
            create(CollectionBookRequest(cpId, chapterId)) {
                likeCollectionNovel(it)
            }
        }
    }

    override fun cancelLike(cpId: Int, chapterId: Int, sectionId: Int): Observable<NullResult> {
        return api(CommunityApi::class.java).run {
            create(CollectionBookRequest(cpId, chapterId)) {
                unlikeCollectionNovel(it)
            }
        }
    }

    /**
     * collect, cancelCollect and deleteCollection all send the same CollectionRequest(cpId), so
     * the interface method called decides the action.
     */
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

    override fun deleteCollection(cpId: Int): Observable<NullResult> {
        return api(CommunityApi::class.java).run {
            create(CollectionRequest(cpId)) {
                delCollection(it)
            }
        }
    }

    /**
     * The id is sent as a string together with the fixed 3; removeTop builds the identical
     * SetTopRequest and calls removeTop instead.
     */
    override fun setTop(id: Int): Observable<NullResult> {
        return api(CommunityApi::class.java).run {
            create(SetTopRequest(id.toString(), 3)) {
                setTop(it)
            }
        }
    }

    override fun removeTop(id: Int): Observable<NullResult> {
        return api(CommunityApi::class.java).run {
            create(SetTopRequest(id.toString(), 3)) {
                removeTop(it)
            }
        }
    }

    /**
     * reason, targetId and cpId are each converted to strings and sent in ReportRequest along with
     * the fixed 3.
     */
    override fun report(reason: Int, targetId: Int, toUid: Int, cpId: Int): Observable<NullResult> {
        val request = ReportRequest(reason.toString(), targetId.toString(), cpId.toString(), 3)
        return api(ServiceApi::class.java).run {
            create(request) { report(it) }
        }
    }

    /**
     * Differs from report in two ways: the second field is the fixed string "9" instead of
     * targetId, and no trailing 3 is passed. Both calls end in ServiceApi.report.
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

    override fun share(cpId: Int): Observable<NullResult> {
        val request = ShareRequest(cpId, 3)
        return api(ServiceApi::class.java).run {
            create(request) { share(it) }
        }
    }

    /**
     * Builds the same ReplyRequest(id, resId, 3) as likeComment, so the two calls differ only in
     * the ServiceApi method used.
     */
    override fun deleteComment(id: Int, resId: Int, commentId: Int): Observable<NullResult> {
        val request = ReplyRequest(id, resId, 3)
        return api(ServiceApi::class.java).run {
            create(request) { deleteComment(it) }
        }
    }

    /**
     * Wraps the single bookId in a one-element string list, so 42 becomes ["42"], adds the fixed
     * "0", and sends the request to manageShell.
     */
    override fun addShelf(bookId: Int, source: Int): Observable<NullResult> {
        val request = ShelfManageRequest(arrayListOf(bookId.toString()), "0")
        return api(ServiceApi::class.java).run {
            create(request) { manageShell(it) }
        }
    }
}
