/*
 * Wraps the message and bag endpoints of MsgApi behind a lazily created, process-wide singleton
 * and returns each call as an RxJava Observable. Every public method follows the same pipeline.
 * The request is wrapped with Observable.just, and a private adapter copies its fields into a new
 * JSONObject. formatParams from the base ServerApi turns that object into the endpoint's argument,
 * mApi calls the matching endpoint, and applyScheduler sets the threads. createApi hands
 * MsgApi.class to the base class that owns mApi. The adapters keep no state, so the instance and
 * the inherited mApi are the only shared state.
 */
package com.garrolin.appmsg.server;

import com.garrolin.appmsg.server.entity.BagDetail;
import com.garrolin.appmsg.server.entity.BagRecord;
import com.garrolin.appmsg.server.entity.BonusUser;
import com.garrolin.appmsg.server.entity.ClickResult;
import com.garrolin.appmsg.server.entity.MsgBag;
import com.garrolin.appmsg.server.entity.MsgChannel;
import com.garrolin.appmsg.server.entity.MsgItem;
import com.garrolin.appmsg.server.entity.MsgJump;
import com.garrolin.appmsg.server.request.BagDetailRequest;
import com.garrolin.appmsg.server.request.BagTalkRequest;
import com.garrolin.appmsg.server.request.MsgJumpRequest;
import com.garrolin.appmsg.server.request.MsgRequest;
import com.garrolin.libservice.server.entity.home.MessageBody;
import com.garrolin.libservice.server.impl.ServerApi;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libservice.server.request.PageRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import org.json.JSONObject;

public final class MsgApiServer extends ServerApi<MsgApi> {

    /**
     * Volatile so the double-checked lock in get publishes a fully constructed instance to other
     * threads.
     */
    private static volatile MsgApiServer instance;

    public static MsgApiServer get() {
        // The outer check skips locking once the instance exists, and the inner check stops two
        // threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (MsgApiServer.class) {
                if (instance == null) {
                    instance = new MsgApiServer();
                }
            }
        }
        return instance;
    }

    @Override
    protected Class<MsgApi> createApi() {
        return MsgApi.class;
    }

    public Observable<ListResult<MsgItem>> getMsgLike(MsgRequest request) {
        // The chain is cold, so nothing is sent until subscription. An exception from an adapter,
        // formatParams or the endpoint reaches the subscriber's onError rather than being thrown
        // by this method.
        return Observable.just(request)
                .map(getMsgLikeAdapter())
                .map(formatParams())
                .flatMap(mApi::getMsgLike)
                .compose(applyScheduler());
    }

    /**
     * Builds the same channelId, pageNo and pageSize parameters as getMsgLike but calls the bag
     * endpoint.
     */
    public Observable<ListResult<MsgBag>> getMsgBag(MsgRequest request) {
        return Observable.just(request)
                .map(getMsgBagAdapter())
                .map(formatParams())
                .flatMap(mApi::getMsgBag)
                .compose(applyScheduler());
    }

    public Observable<MsgJump> msgJump(MsgJumpRequest request) {
        return Observable.just(request)
                .map(msgJumpAdapter())
                .map(formatParams())
                .flatMap(mApi::msgJump)
                .compose(applyScheduler());
    }

    /**
     * Sends only paging fields; bagRecord below uses the same parameter shape against a different
     * endpoint.
     */
    public Observable<ListResult<MsgChannel>> getMsgChannel(PageRequest request) {
        return Observable.just(request)
                .map(getMsgChannelAdapter())
                .map(formatParams())
                .flatMap(mApi::getMsgChannel)
                .compose(applyScheduler());
    }

    public Observable<ListResult<BagRecord>> bagRecord(PageRequest request) {
        return Observable.just(request)
                .map(bagRecordAdapter())
                .map(formatParams())
                .flatMap(mApi::bagRecord)
                .compose(applyScheduler());
    }

    /**
     * openBag, bagRank, bagDetail and getBagChat all send only the bag id, so they differ solely
     * in the endpoint and result type.
     */
    public Observable<ClickResult> openBag(BagDetailRequest request) {
        return Observable.just(request)
                .map(openBagAdapter())
                .map(formatParams())
                .flatMap(mApi::openBag)
                .compose(applyScheduler());
    }

    public Observable<ListResult<BonusUser>> bagRank(BagDetailRequest request) {
        return Observable.just(request)
                .map(bagRankAdapter())
                .map(formatParams())
                .flatMap(mApi::bagRank)
                .compose(applyScheduler());
    }

    public Observable<BagDetail> bagDetail(BagDetailRequest request) {
        return Observable.just(request)
                .map(bagDetailAdapter())
                .map(formatParams())
                .flatMap(mApi::bagDetail)
                .compose(applyScheduler());
    }

    /**
     * The only bag call with a body besides the id, and it carries the chat text together with the
     * bag it belongs to.
     */
    public Observable<NullResult> addBagChat(BagTalkRequest request) {
        return Observable.just(request)
                .map(addBagChatAdapter())
                .map(formatParams())
                .flatMap(mApi::addBagChat)
                .compose(applyScheduler());
    }

    public Observable<ListResult<MessageBody>> getBagChat(BagDetailRequest request) {
        return Observable.just(request)
                .map(getBagChatAdapter())
                .map(formatParams())
                .flatMap(mApi::getBagChat)
                .compose(applyScheduler());
    }

    private Function<MsgRequest, JSONObject> getMsgLikeAdapter() {
        return request -> {
            // A new object is built for each subscription, so concurrent calls never share or
            // overwrite each other's parameters.
            JSONObject params = new JSONObject();
            // org.json's put removes the key when the value is null, so a missing channel id is
            // left out of the request rather than sent as null.
            params.put("channelId", request.getChannelId());
            // Paging values are passed through unchanged; this adapter applies no defaults or
            // range checks.
            params.put("pageNo", request.getPageNo());
            params.put("pageSize", request.getPageSize());
            return params;
        };
    }

    private Function<MsgRequest, JSONObject> getMsgBagAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            params.put("channelId", request.getChannelId());
            params.put("pageNo", request.getPageNo());
            params.put("pageSize", request.getPageSize());
            return params;
        };
    }

    private Function<MsgJumpRequest, JSONObject> msgJumpAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            // All four reply-locating fields go into one object, and any that are null are omitted
            // by put.
            params.put("replyType", request.getReplyType());
            params.put("commentId", request.getCommentId());
            params.put("levelCode", request.getLevelCode());
            params.put("commentType", request.getCommentType());
            return params;
        };
    }

    private Function<PageRequest, JSONObject> getMsgChannelAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            params.put("pageNo", request.getPageNo());
            params.put("pageSize", request.getPageSize());
            return params;
        };
    }

    private Function<PageRequest, JSONObject> bagRecordAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            params.put("pageNo", request.getPageNo());
            params.put("pageSize", request.getPageSize());
            return params;
        };
    }

    private Function<BagDetailRequest, JSONObject> openBagAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            params.put("bagId", request.getBagId());
            return params;
        };
    }

    private Function<BagDetailRequest, JSONObject> bagRankAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            params.put("bagId", request.getBagId());
            return params;
        };
    }

    private Function<BagDetailRequest, JSONObject> bagDetailAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            params.put("bagId", request.getBagId());
            return params;
        };
    }

    private Function<BagTalkRequest, JSONObject> addBagChatAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            // The chat text is sent as given, so this adapter neither trims it nor rejects empty
            // content.
            params.put("chatContent", request.getChatContent());
            params.put("bagId", request.getBagId());
            return params;
        };
    }

    private Function<BagDetailRequest, JSONObject> getBagChatAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            params.put("bagId", request.getBagId());
            return params;
        };
    }

}
