/*
 * Requests one page of the user's collections from UserApi, with the read filter and page number
 * turned into strings.
 */
package app.user.model

import com.garrolin.appuser.server.api.UserApi
import com.garrolin.appuser.ui.contract.ShelfCollectionContract
import com.garrolin.libservice.server.entity.community.CollectionList
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.request.CollectPageRequest

import io.reactivex.rxjava3.core.Observable

class ShelfCollectionModel :
    ShelfCollectionContract.IModel {

    override fun getCollections(isRead: Boolean, page: Int): Observable<ListResult<CollectionList>> {
        // isRead becomes "1" or "0", the page becomes its decimal string, and the third argument
        // is always "20". For example, isRead false with page 3 sends ("0", "3", "20").
        val request = CollectPageRequest(if (isRead) "1" else "0", page.toString(), "20")
        val server = api(UserApi::class.java)
        return request.create { server.getCollection(it) }
    }
}
