/*
 * Loads the users that someone follows, 15 per page, and follows or unfollows a user. It mirrors
 * the fans model but uses the getFollow endpoint.
 */
package app.community.model

import com.garrolin.appcommunity.server.CommunityApi
import com.garrolin.appcommunity.server.request.UserPageListRequest
import com.garrolin.appcommunity.ui.contract.UserFollowContract
import com.garrolin.libservice.server.request.UserPageRequest

class UserFollowModel : UserFollowContract.IModel {
    /**
     * No return types are declared, so each one is inferred from what create returns for the given
     * endpoint.
     */
    override fun getFollows(page: Int, userId: Int) =
        UserPageListRequest(userId, page, 15).create(
            api(CommunityApi::class.java)::getFollow
        )

    override fun follow(userId: Int) =
        UserPageRequest(userId.toString()).create(
            api(CommunityApi::class.java)::followUser
        )

    override fun removeFollow(userId: Int) =
        UserPageRequest(userId.toString()).create(
            api(CommunityApi::class.java)::removeFollow
        )
}
