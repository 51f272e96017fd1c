/*
 * Fetches one author's works from CommunityApi in a single request, with no paging.
 */
package app.community.model

import com.garrolin.appcommunity.server.CommunityApi
import com.garrolin.appcommunity.server.request.AuthorListRequest
import com.garrolin.appcommunity.ui.contract.UserNovelContract
import com.garrolin.libservice.server.entity.read.NovelFrame
import com.garrolin.libservice.server.impl.bean.ListResult
import io.reactivex.rxjava3.core.Observable

class UserNovelModel : UserNovelContract.IModel {
    /**
     * Always asks for page 1 with a page size of 99, so later pages are never requested.
     */
    override fun getAuthorWorks(authorId: String?): Observable<ListResult<NovelFrame>> =
        AuthorListRequest(authorId, 1, 99).create(
            api(CommunityApi::class.java)::authorNovel
        )
}
