/*
 * Both queries wrap their paging values in a SearchRequest and pass a CommunityApi endpoint as a
 * method reference to the contract's create, which calls it and returns the typed reply as an
 * Observable.
 */
package app.community.model

import com.garrolin.appcommunity.server.CommunityApi
import com.garrolin.appcommunity.server.result.SearchListResult
import com.garrolin.appcommunity.server.result.ShellListResult
import com.garrolin.appcommunity.ui.contract.BlogBookContract
import com.garrolin.libservice.server.request.SearchRequest
import io.reactivex.rxjava3.core.Observable

/**
 * Books to tag in a post: a search by keyword, or the user's own shelf, 15 a page.
 */
class BlogBookModel : BlogBookContract.IModel {
    override fun search(page: Int, keyword: String?): Observable<SearchListResult> =
        SearchRequest(keyword, page, 15).create(
            api(CommunityApi::class.java)::searchNovel
        )

    /**
     * The shelf reuses SearchRequest with a null keyword.
     */
    override fun getShell(page: Int): Observable<ShellListResult> =
        SearchRequest(null, page, 15).create(
            api(CommunityApi::class.java)::getShell
        )
}
