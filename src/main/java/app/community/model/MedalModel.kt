/*
 * Loads a user's medal list by wrapping the user id in a UserPageRequest and returning the
 * Observable that its create builds from the CommunityApi userMedal method reference.
 */
package app.community.model

import com.garrolin.appcommunity.server.CommunityApi
import com.garrolin.appcommunity.server.entity.MedalInfo
import com.garrolin.appcommunity.ui.contract.MedalContract
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.request.UserPageRequest
import io.reactivex.rxjava3.core.Observable

class MedalModel : MedalContract.IModel {
    override fun getMedalInfo(userId: String?): Observable<ListResult<MedalInfo>> {
        val request = UserPageRequest(userId)
        return request.create(api(CommunityApi::class.java)::userMedal)
    }
}
