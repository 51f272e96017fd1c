/*
 * Fetches one page of tags from HomeApi as a ListResult of TagItem. It builds a PageTypeRequest
 * from the caller's page and sort and passes it to create, whose lambda calls getTags.
 */
package app.home.data

import com.garrolin.apphome.server.HomeApi
import com.garrolin.apphome.ui.contract.TagContract
import com.garrolin.libservice.server.entity.read.TagItem
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.request.PageTypeRequest
import io.reactivex.rxjava3.core.Observable

class TagModel : TagContract.IModel {

    override fun getTags(page: Int, sort: Int): Observable<ListResult<TagItem>> {
        // The 20 between page and sort is fixed. Only page and sort vary from call to call.
        val params = PageTypeRequest(page, 20, sort)
        val api = api(HomeApi::class.java)
        return create(params) {
            api.getTags(it)
        }
    }
}
