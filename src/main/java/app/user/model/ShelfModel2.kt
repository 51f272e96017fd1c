/*
 * Turns shelf-management actions into ShelfApi, UserApi and ServiceApi calls. These cover pinning,
 * unpinning, deleting and ungrouping shelf entries, managing groups, loading the shelf, and
 * reading or editing collections. The four actions that take a list of shelf entries share
 * toRackIds, which maps the selected Shelf items to their rackId values before they are wrapped in
 * a RankTopRequest. Every method builds its request and returns the Observable that create gives
 * back.
 */
package app.user.model

import com.garrolin.appuser.server.api.ShelfApi
import com.garrolin.appuser.server.api.UserApi
import com.garrolin.appuser.server.entity.Group
import com.garrolin.appuser.server.entity.Shelf
import com.garrolin.appuser.server.entity.result.ShellResult
import com.garrolin.appuser.server.request.AddGroupRequest
import com.garrolin.appuser.server.request.InsertGroupRequest
import com.garrolin.appuser.server.request.RankTopRequest
import com.garrolin.appuser.server.request.ShelfRequest
import com.garrolin.appuser.ui.contract.ShelfRemoveContract
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.entity.community.CollectionList
import com.garrolin.libservice.server.entity.community.RecomBook
import com.garrolin.libservice.server.entity.read.NovelFrame
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.CollectPageRequest
import com.garrolin.libservice.server.request.EditCollectionRequest
import com.garrolin.libservice.server.request.PageRequest

import io.reactivex.rxjava3.core.Observable

class ShelfModel2 : ShelfRemoveContract.IModel {

    /**
     * Collects the rackId of each Shelf in list order, so entries with rackIds 3 and 7 give [3,
     * 7]. An empty list gives an empty result, and a null list throws NullPointerException at the
     * !!.
     */
    fun toRackIds(list: ArrayList<Shelf>?): ArrayList<Int> {
        val rackIds = arrayListOf<Int>()
        list!!.forEach {
            rackIds.add(it.rackId)
        }
        return rackIds
    }

    override fun editCollection(
        collectionId: Int,
        title: String?,
        content: String?,
        books: ArrayList<NovelFrame>?
    ): Observable<NullResult> {
        // Only bookId and recomNotes are copied from each NovelFrame. A null or empty books list
        // leaves recomBooks empty, and the edit request is still sent, with no books.
        val recomBooks = arrayListOf<RecomBook>()
        if (books != null && books.size > 0) {
            for (i in 0 until books.size) {
                recomBooks.add(RecomBook(books[i].bookId, books[i].recomNotes))
            }
        }
        return create(
            EditCollectionRequest(collectionId, title, content, recomBooks),
            api(ServiceApi::class.java)::editCollection
        )
    }

    override fun getCollections(id: Int): Observable<ListResult<CollectionList>> {
        // The id is sent as text between the fixed strings "0" and "999", so id 5 gives ("0", "5",
        // "999").
        return create(CollectPageRequest("0", id.toString(), "999"), api(UserApi::class.java)::getCollection)
    }

    override fun insertGroup(groupName: String?, rackIds: ArrayList<Int>?): Observable<NullResult> {
        // rackIds is passed through unchanged, even when it is null; it is not built with
        // toRackIds.
        return create(InsertGroupRequest(groupName, rackIds), api(ShelfApi::class.java)::insertGroup)
    }

    override fun cancelTop(list: ArrayList<Shelf>?): Observable<NullResult> {
        // cancelTop, deleteRack, rankTop and removeFromGroup all send the same RankTopRequest
        // built by toRackIds and differ only in the ShelfApi endpoint. A null list therefore fails
        // in each of them before any request is built.
        return create(RankTopRequest(toRackIds(list)), api(ShelfApi::class.java)::cancelTop)
    }

    override fun deleteRack(list: ArrayList<Shelf>?): Observable<NullResult> {
        return create(RankTopRequest(toRackIds(list)), api(ShelfApi::class.java)::deleteShelf)
    }

    override fun getGroups(): Observable<ListResult<Group>> {
        // Groups are loaded with one fixed PageRequest(1, 100), and no later page is ever
        // requested.
        return create(PageRequest(1, 100), api(ShelfApi::class.java)::getShelfGroup)
    }

    override fun getShell(): Observable<ShellResult> {
        // The whole shelf is loaded with a single fixed ShelfRequest(1, 9999, 0).
        return create(ShelfRequest(1, 9999, 0), api(ShelfApi::class.java)::getShelf)
    }

    override fun newGroup(groupName: String?): Observable<NullResult> {
        return create(AddGroupRequest(groupName), api(ShelfApi::class.java)::addGroup)
    }

    override fun rankTop(list: ArrayList<Shelf>?): Observable<NullResult> {
        return create(RankTopRequest(toRackIds(list)), api(ShelfApi::class.java)::setTop)
    }

    override fun removeFromGroup(list: ArrayList<Shelf>?): Observable<NullResult> {
        return create(RankTopRequest(toRackIds(list)), api(ShelfApi::class.java)::removeFromGroup)
    }
}
