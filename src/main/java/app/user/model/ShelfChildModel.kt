/*
 * Serves the shelf's child view with almost the same shelf and group calls as GroupModel, built
 * the same way: a request object, an api interface, then request.create around the service call.
 * It adds getShell to load shelf contents, isFresh, and a second getChapters overload with fixed
 * paging. The shelf-list methods rely on collectRackIds, which throws when given a null list.
 * Without fields, the methods are independent and can be called in any order.
 */
package app.user.model

import com.garrolin.appuser.server.api.ShelfApi
import com.garrolin.appuser.server.entity.Group
import com.garrolin.appuser.server.entity.Shelf
import com.garrolin.appuser.server.entity.result.ShellResult
import com.garrolin.appuser.server.request.AddGroupRequest
import com.garrolin.appuser.server.request.AutoRequest
import com.garrolin.appuser.server.request.InsertGroupRequest
import com.garrolin.appuser.server.request.RackRequest
import com.garrolin.appuser.server.request.RankTopRequest
import com.garrolin.appuser.server.request.ShelfRequest
import com.garrolin.appuser.server.request.UpdateGroupRequest
import com.garrolin.appuser.ui.contract.ShelfChildContract
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.entity.read.result.ChapterResult
import com.garrolin.libservice.server.entity.read.result.DownloadResult
import com.garrolin.libservice.server.entity.user.FreshResult
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.ChapterListRequest
import com.garrolin.libservice.server.request.DownloadRequest
import com.garrolin.libservice.server.request.PageRequest

import io.reactivex.rxjava3.core.Observable

class ShelfChildModel :
    ShelfChildContract.IModel {

    override fun getShell(isCollection: Boolean): Observable<ShellResult> {
        // The first two arguments are fixed at 1 and 9999. Only the third depends on the caller: 2
        // when isCollection is true, 1 otherwise.
        val request = ShelfRequest(1, 9999, if (isCollection) 2 else 1)
        val server = api(ShelfApi::class.java)
        return request.create { server.getShelf(it) }
    }

    override fun getChapters(novelId: String?): Observable<ChapterResult> {
        // This one-argument overload uses the same ChapterListRequest as the four-argument
        // getChapters below, with sort fixed to "1", pageNo to "1" and pageSize to "9999".
        val request = ChapterListRequest("1", "1", "9999", novelId)
        val server = api(ServiceApi::class.java)
        return request.create { server.getChapters(it) }
    }

    override fun newGroup(name: String?): Observable<NullResult> {
        val request = AddGroupRequest(name = name)
        val server = api(ShelfApi::class.java)
        return request.create { server.addGroup(it) }
    }

    override fun getGroups(): Observable<ListResult<Group>> {
        // This mirrors GroupModel.getGroups: page 1 with room for 100 groups, and nothing beyond
        // that.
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
     * deleteRack, rankTop and cancelTop send identical RankTopRequest bodies of rack ids. Only the
     * endpoint decides whether the entries are deleted, pinned or unpinned.
     */
    override fun deleteRack(switch: ArrayList<Shelf>?): Observable<NullResult> {
        val request = RankTopRequest(rackIds = collectRackIds(switch))
        val server = api(ShelfApi::class.java)
        return request.create { server.deleteShelf(it) }
    }

    /**
     * isFresh sends no caller data and wraps ServiceApi.isFresh directly with create.
     */
    override fun isFresh(): Observable<FreshResult> {
        val server = api(ServiceApi::class.java)
        return create { server.isFresh(it) }
    }

    override fun rankTop(switch: ArrayList<Shelf>?): Observable<NullResult> {
        val request = RankTopRequest(rackIds = collectRackIds(switch))
        val server = api(ShelfApi::class.java)
        return request.create { server.setTop(it) }
    }

    override fun updateGroup(id: Int, name: String?): Observable<NullResult> {
        val request = UpdateGroupRequest(id, name)
        val server = api(ShelfApi::class.java)
        return request.create { server.updateGroup(it) }
    }

    /**
     * This overload passes sort, pageNo, pageSize and novelId through unchanged, in the
     * constructor's positional order.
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

    override fun cancelTop(collection: ArrayList<Shelf>?): Observable<NullResult> {
        val request = RankTopRequest(rackIds = collectRackIds(collection))
        val server = api(ShelfApi::class.java)
        return request.create { server.cancelTop(it) }
    }

    /**
     * The Int group id is wrapped in RackRequest, matching GroupModel.deleteGroup.
     */
    override fun deleteGroup(groupId: Int): Observable<NullResult> {
        val request = RackRequest(groupId)
        val server = api(ShelfApi::class.java)
        return request.create { server.deleteGroup(it) }
    }

    /**
     * The rack ids are sent as given and are not derived from Shelf objects.
     */
    override fun insertGroup(groupId: String?, rackIds: ArrayList<Int>?): Observable<NullResult> {
        val request = InsertGroupRequest(groupId, rackIds)
        val server = api(ShelfApi::class.java)
        return request.create { server.insertGroup(it) }
    }

    /**
     * This is the same mapping as GroupModel.collectRackIds: rack ids in list order, duplicates
     * kept, an empty list for an empty input, and a NullPointerException from !! for a null list.
     */
    fun collectRackIds(switch: ArrayList<Shelf>?): ArrayList<Int>{
        val rackIds = arrayListOf<Int>()
        switch!!.forEach {
            rackIds.add(it.rackId)
        }
        return rackIds
    }
}
