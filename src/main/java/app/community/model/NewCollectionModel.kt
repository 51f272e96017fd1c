/*
 * Creates, loads, edits and deletes book collections. Add and edit first copy each NovelFrame's
 * book id and recommendation notes into a RecomBook list, then build a request. Adding goes
 * through CommunityApi, while editing goes through ServiceApi. Detail and delete share a
 * CollectionRequest keyed by the collection id.
 */
package app.community.model

import com.garrolin.appcommunity.server.CommunityApi
import com.garrolin.appcommunity.server.request.AddCollectionRequest
import com.garrolin.appcommunity.server.request.CollectionRequest
import com.garrolin.appcommunity.ui.contract.NewCollectionContract
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.entity.community.CollectionList
import com.garrolin.libservice.server.entity.community.RecomBook
import com.garrolin.libservice.server.entity.read.NovelFrame
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.EditCollectionRequest
import io.reactivex.rxjava3.core.Observable
import java.util.ArrayList

class NewCollectionModel : NewCollectionContract.IModel {
    override fun addCollection(title: String?, description: String?, list: ArrayList<NovelFrame>?): Observable<NullResult> {
        val books = ArrayList<RecomBook>()
        // A null or empty list leaves books empty, and the request is still sent with no books.
        if (!list.isNullOrEmpty()) {
            for (i in 0 until list.size) {
                // Order is kept: frames A then B become RecomBook A then B, and only bookId and
                // recomNotes are carried over.
                books.add(RecomBook(list[i].bookId, list[i].recomNotes))
            }
        }
        val request = AddCollectionRequest(title, description, books)
        return request.create(api(CommunityApi::class.java)::newCollection)
    }

    override fun getCollectionDetail(id: Int): Observable<CollectionList> {
        val request = CollectionRequest(id)
        return request.create(api(CommunityApi::class.java)::collectionDetail)
    }

    override fun editCollection(id: Int, title: String?, description: String?, list: ArrayList<NovelFrame>?): Observable<NullResult> {
        val books = ArrayList<RecomBook>()
        // This is the same conversion as in addCollection, so a change to the book mapping has to
        // be made in both places.
        if (!list.isNullOrEmpty()) {
            for (i in 0 until list.size) {
                books.add(RecomBook(list[i].bookId, list[i].recomNotes))
            }
        }
        val request = EditCollectionRequest(id, title, description, books)
        return request.create(api(ServiceApi::class.java)::editCollection)
    }

    override fun deleteCollection(id: Int): Observable<NullResult> {
        // Uses the same request as getCollectionDetail; only the endpoint differs.
        val request = CollectionRequest(id)
        return request.create(api(CommunityApi::class.java)::delCollection)
    }
}
