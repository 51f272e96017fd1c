/*
 * Loads a user's fans 15 at a time and follows or unfollows a user through CommunityApi. Each call
 * builds its request and hands create the endpoint reference.
 */
package app.community.model

import com.garrolin.appcommunity.server.CommunityApi
import com.garrolin.appcommunity.server.request.UserPageListRequest
import com.garrolin.appcommunity.ui.contract.CommunityFansContract
import com.garrolin.libservice.server.entity.user.UserPage
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.UserPageRequest
import io.reactivex.rxjava3.core.Observable

class CommunityFansModel : CommunityFansContract.IModel {
    /**
     * UserPageListRequest takes userId before page, which is the reverse of this method's
     * parameter order.
     */
    override fun getFans(page: Int, userId: Int): Observable<ListResult<UserPage>> =
        UserPageListRequest(userId, page, 15).create(
            api(CommunityApi::class.java)::getFans
        )

    /**
     * follow and removeFollow send the same request, with the id as a string, and differ only in
     * endpoint.
     */
    override fun follow(userId: Int): Observable<NullResult> =
        UserPageRequest(userId.toString()).create(
            api(CommunityApi::class.java)::followUser
        )

    override fun removeFollow(userId: Int): Observable<NullResult> =
        UserPageRequest(userId.toString()).create(
            api(CommunityApi::class.java)::removeFollow
        )
}
