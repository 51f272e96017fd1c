/*
 * Both calls wrap the tag in a request object and send it through CommunityApi, returning the
 * detail or an empty result as an Observable.
 */
package app.community.model

import com.garrolin.appcommunity.server.CommunityApi
import com.garrolin.appcommunity.server.entity.TagDetail
import com.garrolin.appcommunity.server.request.CircleFollowRequest
import com.garrolin.appcommunity.server.request.TagRequest
import com.garrolin.appcommunity.ui.contract.TagDetailContract
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable

/**
 * A tag page's detail and its follow switch. Follow and unfollow make the same call without an
 * attType, so the server flips the follow state of the tag.
 */
class TagDetailModel : TagDetailContract.IModel {
    /**
     * The tag string becomes TagRequest's tag id exactly as given, null included.
     */
    override fun getTagDetail(tag: String?): Observable<TagDetail> =
        TagRequest(tag).create(api(CommunityApi::class.java)::getTagDetail)

    /**
     * The tag goes in as the first value of CircleFollowRequest, and the second is always null
     * here.
     */
    override fun follow(tag: String?): Observable<NullResult> =
        CircleFollowRequest(tag, null).create(api(CommunityApi::class.java)::followCircle)
}
