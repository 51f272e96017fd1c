/*
 * Builds the client-side calls for bookshelf operations: groups, pinning, removal, auto settings,
 * pop-up data, read time and paged shelf listings. Each public method wraps its request in an
 * Observable and turns it into a JSONObject through a matching private adapter. That object passes
 * through the base class's formatParams, is handed to the ShelfApi method of the same name via
 * flatMap, and the chain ends with applyScheduler. Callers reach the single instance through
 * get(), and nothing runs until the returned Observable is subscribed.
 */
package com.garrolin.appuser.server.api;

import com.garrolin.appuser.server.entity.Group;
import com.garrolin.appuser.server.entity.ReadTime;
import com.garrolin.appuser.server.entity.result.AutoNewResult;
import com.garrolin.appuser.server.entity.result.ShellResult;
import com.garrolin.appuser.server.request.AddGroupRequest;
import com.garrolin.appuser.server.request.AutoRequest;
import com.garrolin.appuser.server.request.GroupDetailRequest;
import com.garrolin.appuser.server.request.InsertGroupRequest;
import com.garrolin.appuser.server.request.RackRequest;
import com.garrolin.appuser.server.request.RankTopRequest;
import com.garrolin.appuser.server.request.ShelfRequest;
import com.garrolin.appuser.server.request.UpdateGroupRequest;
import com.garrolin.libservice.server.entity.common.result.PopAdResult;
import com.garrolin.libservice.server.entity.read.result.AutoResult;
import com.garrolin.libservice.server.impl.ServerApi;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libservice.server.request.NovelRequest;
import com.garrolin.libservice.server.request.PageRequest;
import com.garrolin.libservice.server.request.PopRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import org.json.JSONObject;

public final class ShelfApiServer extends ServerApi<ShelfApi> {

    /**
     * Lazily created singleton. The volatile modifier makes the fully constructed object visible
     * to other threads once get() publishes it, which the double-checked locking depends on.
     */
    private static volatile ShelfApiServer instance;

    /**
     * Each adapter is a factory that returns a new, stateless lambda. The lambda copies selected
     * request getters into a fresh JSONObject under the server's key names; here only groupName is
     * sent. With org.json, putting a null value removes the key instead of sending null, so an
     * unset getter leaves that field out of the body.
     */
    private Function<AddGroupRequest, JSONObject> addGroupAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            params.put("groupName", request.getGroupName());
            return params;
        };
    }

    /**
     * Sends only targetIdList. deleteShelfAdapter, removeFromGroupAdapter and setTopAdapter build
     * the same one-key body from the same RankTopRequest type, so only the endpoint tells these
     * four operations apart.
     */
    private Function<RankTopRequest, JSONObject> cancelTopAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            params.put("targetIdList", request.getTargetIdList());
            return params;
        };
    }

    /**
     * Identifies the group solely by rackId.
     */
    private Function<RackRequest, JSONObject> deleteGroupAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            params.put("rackId", request.getRackId());
            return params;
        };
    }

    private Function<RankTopRequest, JSONObject> deleteShelfAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            params.put("targetIdList", request.getTargetIdList());
            return params;
        };
    }

    /**
     * Double-checked locking. The first check, outside the lock, avoids taking the class lock once
     * the instance exists. The second check, inside the lock, stops two threads that both saw null
     * from each creating an instance.
     */
    public static ShelfApiServer get() {
        if (instance == null) {
            synchronized (ShelfApiServer.class) {
                if (instance == null) {
                    instance = new ShelfApiServer();
                }
            }
        }
        return instance;
    }

    /**
     * Produces the same bookId and bookType body as getAutoNewAdapter; the two calls differ only
     * in the endpoint and the result type.
     */
    private Function<NovelRequest, JSONObject> getAutoAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            params.put("bookId", request.getBookId());
            params.put("bookType", request.getBookType());
            return params;
        };
    }

    private Function<NovelRequest, JSONObject> getAutoNewAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            params.put("bookId", request.getBookId());
            params.put("bookType", request.getBookType());
            return params;
        };
    }

    private Function<PopRequest, JSONObject> getPopAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            params.put("pageType", request.getPageType());
            return params;
        };
    }

    /**
     * Sends the paging fields plus rankType. Values are put exactly as the getters return them,
     * with no defaults or range checks here.
     */
    private Function<ShelfRequest, JSONObject> getShelfAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            params.put("pageNo", request.getPageNo());
            params.put("pageSize", request.getPageSize());
            params.put("rankType", request.getRankType());
            return params;
        };
    }

    private Function<PageRequest, JSONObject> getShelfGroupAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            params.put("pageNo", request.getPageNo());
            params.put("pageSize", request.getPageSize());
            return params;
        };
    }

    private Function<GroupDetailRequest, JSONObject> groupDetailAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            params.put("parentId", request.getParentId());
            return params;
        };
    }

    /**
     * Sends resourceId together with targetIdList in one body.
     */
    private Function<InsertGroupRequest, JSONObject> insertGroupAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            params.put("resourceId", request.getResourceId());
            params.put("targetIdList", request.getTargetIdList());
            return params;
        };
    }

    private Function<RankTopRequest, JSONObject> removeFromGroupAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            params.put("targetIdList", request.getTargetIdList());
            return params;
        };
    }

    /**
     * Copies switchType, resourceId and isOpen into one body; none of them is checked or defaulted
     * here.
     */
    private Function<AutoRequest, JSONObject> setAutoAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            params.put("switchType", request.getSwitchType());
            params.put("resourceId", request.getResourceId());
            params.put("isOpen", request.getIsOpen());
            return params;
        };
    }

    private Function<RankTopRequest, JSONObject> setTopAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            params.put("targetIdList", request.getTargetIdList());
            return params;
        };
    }

    /**
     * Sends rackId and groupName together, the keys that deleteGroupAdapter and addGroupAdapter
     * each send on their own.
     */
    private Function<UpdateGroupRequest, JSONObject> updateGroupAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            params.put("rackId", request.getRackId());
            params.put("groupName", request.getGroupName());
            return params;
        };
    }

    /**
     * In RxJava 3, Observable.just throws NullPointerException at the call for a null item, so
     * request must be non-null. The adapter and formatParams run only on subscription. flatMap
     * then replaces the formatted parameters with the Observable returned by the ShelfApi method,
     * and that Observable's emissions become this method's result.
     */
    public Observable<NullResult> addGroup(AddGroupRequest request){
        return Observable.just(request)
                .map(addGroupAdapter())
                .map(formatParams())
                .flatMap(mApi::addGroup)
                .compose(applyScheduler());
    }

    public Observable<NullResult> cancelTop(RankTopRequest request){
        return Observable.just(request)
                .map(cancelTopAdapter())
                .map(formatParams())
                .flatMap(mApi::cancelTop)
                .compose(applyScheduler());
    }

    /**
     * Supplies the ShelfApi interface class to the ServerApi base, matching the type parameter
     * this class is declared with.
     */
    @Override
    protected Class<ShelfApi> createApi() {
        return ShelfApi.class;
    }

    public Observable<NullResult> deleteGroup(RackRequest request){
        return Observable.just(request)
                .map(deleteGroupAdapter())
                .map(formatParams())
                .flatMap(mApi::deleteGroup)
                .compose(applyScheduler());
    }

    public Observable<NullResult> deleteShelf(RankTopRequest request){
        return Observable.just(request)
                .map(deleteShelfAdapter())
                .map(formatParams())
                .flatMap(mApi::deleteShelf)
                .compose(applyScheduler());
    }

    /**
     * Uses the same body and pipeline as getAutoNew; only the endpoint and the emitted type
     * differ: AutoResult here, AutoNewResult there.
     */
    public Observable<AutoResult> getAuto(NovelRequest request) {
        return Observable.just(request)
                .map(getAutoAdapter())
                .map(formatParams())
                .flatMap(mApi::getAuto)
                .compose(applyScheduler());
    }

    public Observable<AutoNewResult> getAutoNew(NovelRequest request) {
        return Observable.just(request)
                .map(getAutoNewAdapter())
                .map(formatParams())
                .flatMap(mApi::getAutoNew)
                .compose(applyScheduler());
    }

    public Observable<PopAdResult> getPop(PopRequest request) {
        return Observable.just(request)
                .map(getPopAdapter())
                .map(formatParams())
                .flatMap(mApi::getPop)
                .compose(applyScheduler());
    }

    /**
     * Takes no request, so the adapter step is skipped and formatParams receives an empty
     * JSONObject as the starting body.
     */
    public Observable<ReadTime> getReadTime() {
        return Observable.just(new JSONObject())
                .map(formatParams())
                .flatMap(mApi::getReadTime)
                .compose(applyScheduler());
    }

    /**
     * ShellResult is also the result type of groupDetail, so a shelf page and a group's contents
     * share one parsed shape.
     */
    public Observable<ShellResult> getShelf(ShelfRequest request) {
        return Observable.just(request)
                .map(getShelfAdapter())
                .map(formatParams())
                .flatMap(mApi::getShelf)
                .compose(applyScheduler());
    }

    public Observable<ListResult<Group>> getShelfGroup(PageRequest request){
        return Observable.just(request)
                .map(getShelfGroupAdapter())
                .map(formatParams())
                .flatMap(mApi::getShelfGroup)
                .compose(applyScheduler());
    }

    public Observable<ShellResult> groupDetail(GroupDetailRequest request){
        return Observable.just(request)
                .map(groupDetailAdapter())
                .map(formatParams())
                .flatMap(mApi::groupDetail)
                .compose(applyScheduler());
    }

    public Observable<NullResult> insertGroup(InsertGroupRequest request){
        return Observable.just(request)
                .map(insertGroupAdapter())
                .map(formatParams())
                .flatMap(mApi::insertGroup)
                .compose(applyScheduler());
    }

    /**
     * Shares RankTopRequest and the targetIdList body with cancelTop, deleteShelf and setTop.
     * Because the four bodies are identical, calling the wrong one of these methods is not
     * detected here.
     */
    public Observable<NullResult> removeFromGroup(RankTopRequest request){
        return Observable.just(request)
                .map(removeFromGroupAdapter())
                .map(formatParams())
                .flatMap(mApi::removeFromGroup)
                .compose(applyScheduler());
    }

    public Observable<NullResult> setAuto(AutoRequest request){
        return Observable.just(request)
                .map(setAutoAdapter())
                .map(formatParams())
                .flatMap(mApi::setAuto)
                .compose(applyScheduler());
    }

    public Observable<NullResult> setTop(RankTopRequest request){
        return Observable.just(request)
                .map(setTopAdapter())
                .map(formatParams())
                .flatMap(mApi::setTop)
                .compose(applyScheduler());
    }

    /**
     * Like every method here, the returned Observable is cold. Each subscription re-runs the
     * adapter and formatParams and calls mApi.updateGroup again.
     */
    public Observable<NullResult> updateGroup(UpdateGroupRequest request){
        return Observable.just(request)
                .map(updateGroupAdapter())
                .map(formatParams())
                .flatMap(mApi::updateGroup)
                .compose(applyScheduler());
    }
}
