/*
 * Sends one page of a tag's book list through CommunityApi and returns it as an Observable list of
 * NovelFrame.
 */
package app.community.model

import com.garrolin.appcommunity.server.CommunityApi
import com.garrolin.appcommunity.server.request.TagNovelRequest
import com.garrolin.appcommunity.ui.contract.TagNovelContract
import com.garrolin.libservice.server.entity.read.NovelFrame
import com.garrolin.libservice.server.impl.bean.ListResult
import io.reactivex.rxjava3.core.Observable

/**
 * Books under a tag, 15 a page, filtered by book type.
 */
class TagNovelModel : TagNovelContract.IModel {
    /**
     * order is passed untouched as TagNovelRequest's last value, and the page size is fixed at 15
     * whatever the caller shows.
     */
    override fun getTagNovel(tag: String?, page: Int, order: String?): Observable<ListResult<NovelFrame>> =
        TagNovelRequest(tag, page, 15, order).create(
            api(CommunityApi::class.java)::getTagNovel
        )
}
