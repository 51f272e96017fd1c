/*
 * Builds the requests behind shelf, group and collection management and returns each as an
 * Observable made by create. Most calls go to ShelfApi, getCollections goes to UserApi, and
 * editCollection goes to ServiceApi. Four methods (cancelTop, deleteRack, rankTop,
 * removeFromGroup) share collectRackIds, send the same RankTopRequest of rack ids, and differ only
 * in the ShelfApi endpoint. Each method gets its service from api on every call, and no state is
 * kept between calls.
 */
package app.user.model

import com.garrolin.appuser.server.api.ShelfApi
import com.garrolin.appuser.server.api.UserApi
import com.garrolin.appuser.server.entity.Group
import com.garrolin.appuser.server.entity.Shelf
import com.garrolin.appuser.server.entity.result.ShellResult
import com.garrolin.appuser.server.request.AddGroupRequest
import com.garrolin.appuser.server.request.GroupDetailRequest
import com.garrolin.appuser.server.request.InsertGroupRequest
import com.garrolin.appuser.server.request.RankTopRequest
import com.garrolin.appuser.ui.contract.GroupManageContract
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

class GroupManageModel : GroupManageContract.IModel {

    /**
     * The list must not be null, because the !! throws a NullPointerException otherwise. Ids keep
     * the shelf order, duplicates stay, and an empty list gives an empty result, so shelves with
     * rackIds 7, 3, 7 give [7, 3, 7].
     */
    fun collectRackIds(list: ArrayList<Shelf>?): ArrayList<Int> {
        return ArrayList<Int>().also { ids ->
            list!!.let {
                for (i in it.indices) {
                    ids.add(list[i].rackId)
                }
            }
        }
    }

    /**
     * Same RankTopRequest as deleteRack, rankTop and removeFromGroup; only the endpoint here is
     * cancelTop.
     */
    override fun cancelTop(list: ArrayList<Shelf>?): Observable<NullResult> {
        val request = RankTopRequest(collectRackIds(list))
        val service = api(ShelfApi::class.java)
        return create(request) {
            service.cancelTop(it)
        }
    }

    override fun deleteRack(list: ArrayList<Shelf>?): Observable<NullResult> {
        val request = RankTopRequest(collectRackIds(list))
        val service = api(ShelfApi::class.java)
        return create(request) {
            service.deleteShelf(it)
        }
    }

    override fun editCollection(
        collectionId: Int,
        name: String?,
        desc: String?,
        list: ArrayList<NovelFrame>?
    ): Observable<NullResult>? {
        // Each NovelFrame becomes a RecomBook of its bookId and recomNotes, in list order. A null
        // or empty list still sends an empty book list, never null, while name and desc pass
        // through unchanged, nulls included.
        val request = EditCollectionRequest(collectionId, name, desc, ArrayList<RecomBook>().also { books ->
            if (list != null && list.isNotEmpty()) {
                for (i in list.indices) {
                    books.add(RecomBook(list[i].bookId, list[i].recomNotes))
                }
            }
        })
        val service = api(ServiceApi::class.java)
        return create(request) {
            service.editCollection(it)
        }
    }

    override fun getCollections(page: Int): Observable<ListResult<CollectionList>> {
        // All three values are strings: the first is fixed at "0", the page is converted (page 2
        // becomes "2"), and the last is fixed at "999".
        val request = CollectPageRequest("0", page.toString(), "999")
        val service = api(UserApi::class.java)
        return create(request) {
            service.getCollection(it)
        }
    }

    override fun getGroupDetail(groupId: Int): Observable<ShellResult> {
        val request = GroupDetailRequest(groupId)
        val service = api(ShelfApi::class.java)
        return create(request) {
            service.groupDetail(it)
        }
    }

    override fun getGroups(): Observable<ListResult<Group>> {
        // The arguments are fixed at 1 and 100 on every call, and this method takes no paging
        // input.
        val request = PageRequest(1, 100)
        val service = api(ShelfApi::class.java)
        return create(request) {
            service.getShelfGroup(it)
        }
    }

    override fun insertGroup(name: String?, ids: ArrayList<Int>?): Observable<NullResult> {
        // name and ids are passed as given, nulls included, with no checks made here.
        val request = InsertGroupRequest(name, ids)
        val service = api(ShelfApi::class.java)
        return create(request) {
            service.insertGroup(it)
        }
    }

    override fun newGroup(name: String?): Observable<NullResult> {
        // A null name reaches AddGroupRequest unchanged.
        val request = AddGroupRequest(name)
        val service = api(ShelfApi::class.java)
        return create(request) {
            service.addGroup(it)
        }
    }

    override fun rankTop(list: ArrayList<Shelf>?): Observable<NullResult> {
        val request = RankTopRequest(collectRackIds(list))
        val service = api(ShelfApi::class.java)
        return create(request) {
            service.setTop(it)
        }
    }

    override fun removeFromGroup(list: ArrayList<Shelf>?): Observable<NullResult> {
        val request = RankTopRequest(collectRackIds(list))
        val service = api(ShelfApi::class.java)
        return create(request) {
            service.removeFromGroup(it)
        }
    }
}
