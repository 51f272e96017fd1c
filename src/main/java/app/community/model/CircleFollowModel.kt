/*
 * Supplies the circle-follow screen's data by turning each call into a request object and handing
 * it, with a reference to the matching CommunityApi method, to the request's create, whose
 * Observable is returned unchanged.
 */
package app.community.model

import com.garrolin.appcommunity.server.CommunityApi
import com.garrolin.appcommunity.server.entity.TagCircle
import com.garrolin.appcommunity.server.request.CircleFollowRequest
import com.garrolin.appcommunity.server.request.UserPageListRequest
import com.garrolin.appcommunity.ui.contract.CircleFollowContract
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable

class CircleFollowModel : CircleFollowContract.IModel {
    override fun follow(circleId: String?, follow: Boolean): Observable<NullResult> {
        // A true follow flag sends "1" and false sends "2"; CircleModel.follow always sends the
        // same "1".
        val request = CircleFollowRequest(circleId, if (follow) "1" else "2")
        return request.create(api(CommunityApi::class.java)::followCircle)
    }

    override fun getFollows(page: Int, pageSize: Int): Observable<ListResult<TagCircle>> {
        val request = UserPageListRequest(page, pageSize, 15)
        return request.create(api(CommunityApi::class.java)::getFollowTag)
    }
}
