/*
 * Backs the group screen with shelf-entry and group requests plus chapter listing and chapter
 * download. Each method builds a request from its arguments, gets a ShelfApi or ServiceApi
 * interface from api, and returns the Observable that request.create wraps around the matching
 * service call. The three methods that take shelf lists turn them into rack ids through
 * collectRackIds before building a RankTopRequest. No fields are kept, so calls share no state and
 * need no set order.
 */
package app.user.model

import com.garrolin.appuser.server.api.ShelfApi
import com.garrolin.appuser.server.entity.Group
import com.garrolin.appuser.server.entity.Shelf
import com.garrolin.appuser.server.entity.result.ShellResult
import com.garrolin.appuser.server.request.AddGroupRequest
import com.garrolin.appuser.server.request.AutoRequest
import com.garrolin.appuser.server.request.GroupDetailRequest
import com.garrolin.appuser.server.request.InsertGroupRequest
import com.garrolin.appuser.server.request.RackRequest
import com.garrolin.appuser.server.request.RankTopRequest
import com.garrolin.appuser.server.request.UpdateGroupRequest
import com.garrolin.appuser.ui.contract.GroupContract
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.entity.read.result.ChapterResult
import com.garrolin.libservice.server.entity.read.result.DownloadResult
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.ChapterListRequest
import com.garrolin.libservice.server.request.DownloadRequest
import com.garrolin.libservice.server.request.PageRequest

import io.reactivex.rxjava3.core.Observable

class GroupModel :
    GroupContract.IModel {

    /**
     * deleteRack, rankTop and cancelTop build the same RankTopRequest from the shelves' rack ids
     * and differ only in the ShelfApi endpoint they call.
     */
    override fun deleteRack(switch: ArrayList<Shelf>?): Observable<NullResult> {
        val request = RankTopRequest(rackIds = collectRackIds(switch))
        val server = api(ShelfApi::class.java)
        return request.create { server.deleteShelf(it) }
    }

    override fun rankTop(switch: ArrayList<Shelf>?): Observable<NullResult> {
        val request = RankTopRequest(rackIds = collectRackIds(switch))
        val server = api(ShelfApi::class.java)
        return request.create { server.setTop(it) }
    }

    override fun newGroup(name: String?): Observable<NullResult> {
        val request = AddGroupRequest(name = name)
        val server = api(ShelfApi::class.java)
        return request.create { server.addGroup(it) }
    }

    override fun updateGroup(id: Int, name: String?): Observable<NullResult> {
        val request = UpdateGroupRequest(id, name)
        val server = api(ShelfApi::class.java)
        return request.create { server.updateGroup(it) }
    }

    override fun getGroups(): Observable<ListResult<Group>> {
        // Only page 1 with a page size of 100 is requested. Groups past the hundredth would need
        // another page, and this method never asks for one.
        val request = PageRequest(pageNo = 1, pageSize = 100)
        val server = api(ShelfApi::class.java)
        return request.create { server.getShelfGroup(it) }
    }

    override fun setAuto(startTime: String?, endTime: String?, enable: String?): Observable<NullResult> {
        val request = AutoRequest(startTime, endTime, enable)
        val server = api(ShelfApi::class.java)
        return request.create { server.setAuto(it) }
    }

    /**
     * The groupId here is a String, while updateGroup and deleteGroup take an Int. The rackIds
     * list goes through as given, with no collectRackIds step.
     */
    override fun insertGroup(groupId: String?, rackIds: ArrayList<Int>?): Observable<NullResult> {
        val request = InsertGroupRequest(groupId, rackIds)
        val server = api(ShelfApi::class.java)
        return request.create { server.insertGroup(it) }
    }

    override fun deleteGroup(groupId: Int): Observable<NullResult> {
        // The Int group id is wrapped in a RackRequest before the deleteGroup call.
        val request = RackRequest(groupId)
        val server = api(ShelfApi::class.java)
        return request.create { server.deleteGroup(it) }
    }

    override fun cancelTop(collection: ArrayList<Shelf>?): Observable<NullResult> {
        val request = RankTopRequest(rackIds = collectRackIds(collection))
        val server = api(ShelfApi::class.java)
        return request.create { server.cancelTop(it) }
    }

    override fun getGroupDetail(groupId: Int): Observable<ShellResult> {
        val request = GroupDetailRequest(groupId)
        val server = api(ShelfApi::class.java)
        return request.create { server.groupDetail(it) }
    }

    /**
     * All four strings pass unchanged, in parameter order, into ChapterListRequest.
     */
    override fun getChapters(
        sort: String?,
        pageNo: String?,
        pageSize: String?,
        novelId: String?
    ): Observable<ChapterResult> {
        val request = ChapterListRequest(sort, pageNo, pageSize, novelId)
        val server = api(ServiceApi::class.java)
        return request.create { server.getChapters(it) }
    }

    override fun download(novelId: String?, chapterId: String?): Observable<DownloadResult> {
        val request = DownloadRequest(novelId, chapterId)
        val server = api(ServiceApi::class.java)
        return request.create { server.downloadChapters(it) }
    }

    /**
     * Maps each Shelf to its rackId in list order and keeps duplicates, so shelves with rackIds 4,
     * 9, 4 give [4, 9, 4]. The !! throws NullPointerException on a null list before any request is
     * built. An empty list yields an empty id list.
     */
    fun collectRackIds(switch: ArrayList<Shelf>?): ArrayList<Int>{
        val rackIds = arrayListOf<Int>()
        switch!!.forEach {
            rackIds.add(it.rackId)
        }
        return rackIds
    }
}
