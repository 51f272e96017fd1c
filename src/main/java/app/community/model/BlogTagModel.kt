/*
 * Sends tag creation and tag search to CommunityApi. Each method puts its arguments into a request
 * object, and that object's create calls the endpoint.
 */
package app.community.model

import com.garrolin.appcommunity.server.CommunityApi
import com.garrolin.appcommunity.server.request.CreateTagRequest
import com.garrolin.appcommunity.ui.contract.BlogTagContract
import com.garrolin.libservice.server.entity.read.TagItem
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.SearchRequest
import io.reactivex.rxjava3.core.Observable

class BlogTagModel : BlogTagContract.IModel {

    /**
     * The parameter order flips here: CreateTagRequest takes tagId first and then tagName.
     */
    override fun createTag(tagName: String?, tagId: String?): Observable<NullResult> =
        CreateTagRequest(tagId, tagName).create(
            api(CommunityApi::class.java)::createTag
        )

    /**
     * Tags are found by keyword search at 15 per page; a null keyWord is passed on unchanged.
     */
    override fun getTags(page: Int, keyWord: String?): Observable<ListResult<TagItem>> =
        SearchRequest(keyWord, page, 15).create(
            api(CommunityApi::class.java)::searchTag
        )


}
