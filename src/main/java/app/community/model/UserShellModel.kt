/*
 * Loads one user's shelf of novels, page by page, from CommunityApi.
 */
package app.community.model

import com.garrolin.appcommunity.server.CommunityApi
import com.garrolin.appcommunity.server.request.UserPageListRequest
import com.garrolin.appcommunity.ui.contract.UserShellContract
import com.garrolin.libservice.server.entity.read.NovelFrame
import com.garrolin.libservice.server.impl.bean.ListResult
import io.reactivex.rxjava3.core.Observable

class UserShellModel : UserShellContract.IModel {
    /**
     * The request takes userId first and page second, then a fixed page size of 15.
     */
    override fun getUserShell(userId: Int, page: Int): Observable<ListResult<NovelFrame>> =
        UserPageListRequest(userId, page, 15).create(
            api(CommunityApi::class.java)::getUserShell
        )
}
