/*
 * Builds the client-side calls for user account features: social binding, consumption and order
 * history, coupons, reading history, collections, cards and frames, profile updates, feedback,
 * logout, messages, upgrade info and vote records. It uses the same chain as ShelfApiServer. The
 * request goes into an Observable and a private adapter turns it into a JSONObject. That object
 * passes through formatParams from the base class, flatMap hands it to the UserApi method of the
 * same name, and applyScheduler ends the chain. Calls without a request start from an empty
 * JSONObject instead. The single instance comes from get().
 */
package com.garrolin.appuser.server.api;

import com.garrolin.appuser.server.entity.ConsumeDetail;
import com.garrolin.appuser.server.entity.Coupon;
import com.garrolin.appuser.server.entity.MsgNum;
import com.garrolin.appuser.server.entity.Order;
import com.garrolin.appuser.server.entity.TicketFolder;
import com.garrolin.appuser.server.entity.UserFrame;
import com.garrolin.appuser.server.entity.UserRecList;
import com.garrolin.appuser.server.entity.VoteRecord;
import com.garrolin.appuser.server.entity.result.Consume;
import com.garrolin.appuser.server.entity.result.ReadHistoryResult;
import com.garrolin.appuser.server.entity.result.UpGradeResult;
import com.garrolin.appuser.server.request.ConsumeRequest;
import com.garrolin.appuser.server.request.CouponRequest;
import com.garrolin.appuser.server.request.DeleteReadingRequest;
import com.garrolin.appuser.server.request.LogoutRequest;
import com.garrolin.appuser.server.request.SetCardRequest;
import com.garrolin.appuser.server.request.SuggestRequest;
import com.garrolin.appuser.server.request.UpdateUserRequest;
import com.garrolin.libservice.server.entity.community.CollectionList;
import com.garrolin.libservice.server.entity.user.UserCard;
import com.garrolin.libservice.server.entity.user.UserPage;
import com.garrolin.libservice.server.impl.ServerApi;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libservice.server.request.CollectPageRequest;
import com.garrolin.libservice.server.request.PageRequest;
import com.garrolin.libservice.server.request.QQRequest;
import com.garrolin.libservice.server.request.UserPageRequest;
import com.garrolin.libservice.server.request.WXRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import org.json.JSONObject;

public final class UserApiServer extends ServerApi<UserApi> {

    /**
     * Singleton holder. The volatile modifier is what lets the double-checked locking in get()
     * publish a fully built instance to other threads.
     */
    private static volatile UserApiServer instance;

    /**
     * Sends the QQ request's accessToken as the body's only key. The token is copied as-is, with
     * no check for null or empty here.
     */
    private Function<QQRequest, JSONObject> bindQQAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            params.put("accessToken", request.getAccessToken());
            return params;
        };
    }

    /**
     * Carries only the code field; nothing else from WXRequest goes into the body.
     */
    private Function<WXRequest, JSONObject> bindWxAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            params.put("code", request.getCode());
            return params;
        };
    }

    /**
     * Adds orderId next to pageNo and pageSize in the same body.
     */
    private Function<ConsumeRequest, JSONObject> consumeDetailsAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            params.put("pageNo", request.getPageNo());
            params.put("pageSize", request.getPageSize());
            params.put("orderId", request.getOrderId());
            return params;
        };
    }

    /**
     * consumesAdapter, ordersAdapter, readHistoryAdapter and voteRecordAdapter all build the same
     * pageNo and pageSize body from a PageRequest. Only the endpoint each pipeline calls differs.
     */
    private Function<PageRequest, JSONObject> consumesAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            params.put("pageNo", request.getPageNo());
            params.put("pageSize", request.getPageSize());
            return params;
        };
    }

    /**
     * Paged like the others, but also sends accountId.
     */
    private Function<CouponRequest, JSONObject> couponsAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            params.put("pageNo", request.getPageNo());
            params.put("pageSize", request.getPageSize());
            params.put("accountId", request.getAccountId());
            return params;
        };
    }

    /**
     * Sends both recordId and bookId. org.json's put drops a key whose value is null, so a missing
     * id is left out of the body rather than sent as null.
     */
    private Function<DeleteReadingRequest, JSONObject> deleteReadingAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            params.put("recordId", request.getRecordId());
            params.put("bookId", request.getBookId());
            return params;
        };
    }

    /**
     * The first check skips locking once the instance exists. The second check, under the class
     * lock, keeps two racing threads from each constructing an instance.
     */
    public static UserApiServer get() {
        if (instance == null) {
            synchronized (UserApiServer.class) {
                if (instance == null) {
                    instance = new UserApiServer();
                }
            }
        }
        return instance;
    }

    /**
     * Sends isCollect alongside the paging fields.
     */
    private Function<CollectPageRequest, JSONObject> getCollectionAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            params.put("isCollect", request.getIsCollect());
            params.put("pageNo", request.getPageNo());
            params.put("pageSize", request.getPageSize());
            return params;
        };
    }

    /**
     * Takes the token from the request; this class keeps no session state of its own to read it
     * from.
     */
    private Function<LogoutRequest, JSONObject> logoutAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            params.put("token", request.getToken());
            return params;
        };
    }

    private Function<PageRequest, JSONObject> ordersAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            params.put("pageNo", request.getPageNo());
            params.put("pageSize", request.getPageSize());
            return params;
        };
    }

    private Function<PageRequest, JSONObject> readHistoryAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            params.put("pageNo", request.getPageNo());
            params.put("pageSize", request.getPageSize());
            return params;
        };
    }

    /**
     * Sends only cardId. The response type is NullResult, so success carries no card data back.
     */
    private Function<SetCardRequest, JSONObject> setCardAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            params.put("cardId", request.getCardId());
            return params;
        };
    }

    private Function<SuggestRequest, JSONObject> suggestAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            params.put("feedbackContent", request.getFeedbackContent());
            params.put("userMail", request.getUserMail());
            return params;
        };
    }

    /**
     * Copies all six profile fields on every call. With org.json, a null getter result removes
     * that key, so the body holds only the fields the request has set, and every non-null value is
     * sent.
     */
    private Function<UpdateUserRequest, JSONObject> updateUserAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            params.put("imgUrl", request.getImgUrl());
            params.put("nickName", request.getNickName());
            params.put("notes", request.getNotes());
            params.put("background", request.getBackground());
            params.put("frameId", request.getFrameId());
            params.put("sex", request.getSex());
            return params;
        };
    }

    /**
     * Identifies the target user only by cmUserId.
     */
    private Function<UserPageRequest, JSONObject> userPageAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            params.put("cmUserId", request.getCmUserId());
            return params;
        };
    }

    private Function<PageRequest, JSONObject> voteRecordAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            params.put("pageNo", request.getPageNo());
            params.put("pageSize", request.getPageSize());
            return params;
        };
    }

    /**
     * RxJava 3's Observable.just throws NullPointerException for a null item, so passing null
     * fails at the call itself rather than inside the stream. Otherwise nothing runs until
     * subscription. Then the adapter and formatParams build the body, and flatMap switches to the
     * Observable returned by UserApi.bindQQ.
     */
    public Observable<NullResult> bindQQ(QQRequest request) {
        return Observable.just(request)
                .map(bindQQAdapter())
                .map(formatParams())
                .flatMap(mApi::bindQQ)
                .compose(applyScheduler());
    }

    public Observable<NullResult> bindWx(WXRequest request) {
        return Observable.just(request)
                .map(bindWxAdapter())
                .map(formatParams())
                .flatMap(mApi::bindWx)
                .compose(applyScheduler());
    }

    /**
     * ListResult<ConsumeDetail> comes straight from the UserApi method; this layer adds no mapping
     * of the response.
     */
    public Observable<ListResult<ConsumeDetail>> consumeDetails(ConsumeRequest request) {
        return Observable.just(request)
                .map(consumeDetailsAdapter())
                .map(formatParams())
                .flatMap(mApi::consumeDetails)
                .compose(applyScheduler());
    }

    /**
     * Pages the consumption list with the shared pageNo and pageSize body; the resulting
     * ListResult<Consume> is passed through unchanged.
     */
    public Observable<ListResult<Consume>> consumes(PageRequest request) {
        return Observable.just(request)
                .map(consumesAdapter())
                .map(formatParams())
                .flatMap(mApi::consumes)
                .compose(applyScheduler());
    }

    public Observable<ListResult<Coupon>> coupons(CouponRequest request) {
        return Observable.just(request)
                .map(couponsAdapter())
                .map(formatParams())
                .flatMap(mApi::coupons)
                .compose(applyScheduler());
    }

    /**
     * Gives the ServerApi base the UserApi interface class, matching the type parameter declared
     * on this class.
     */
    @Override
    protected Class<UserApi> createApi() {
        return UserApi.class;
    }

    public Observable<NullResult> deleteReading(DeleteReadingRequest request){
        return Observable.just(request)
                .map(deleteReadingAdapter())
                .map(formatParams())
                .flatMap(mApi::deleteReading)
                .compose(applyScheduler());
    }

    /**
     * Takes no request, so the body starts as an empty JSONObject and goes straight to
     * formatParams. getFrames, getMsg, mineRec, ticketFolder and upgradeInfo work the same way.
     */
    public Observable<ListResult<UserCard>> getCards() {
        return Observable.just(new JSONObject())
                .map(formatParams())
                .flatMap(mApi::getCards)
                .compose(applyScheduler());
    }

    public Observable<ListResult<CollectionList>> getCollection(CollectPageRequest request) {
        return Observable.just(request)
                .map(getCollectionAdapter())
                .map(formatParams())
                .flatMap(mApi::getCollection)
                .compose(applyScheduler());
    }

    /**
     * Fetching frames needs no parameters, so there is no adapter for it.
     */
    public Observable<ListResult<UserFrame>> getFrames() {
        return Observable.just(new JSONObject())
                .map(formatParams())
                .flatMap(mApi::getFrames)
                .compose(applyScheduler());
    }

    public Observable<MsgNum> getMsg() {
        return Observable.just(new JSONObject())
                .map(formatParams())
                .flatMap(mApi::getMsg)
                .compose(applyScheduler());
    }

    /**
     * Only sends the token. Clearing any local state after logout happens outside this method.
     */
    public Observable<NullResult> logout(LogoutRequest request) {
        return Observable.just(request)
                .map(logoutAdapter())
                .map(formatParams())
                .flatMap(mApi::logout)
                .compose(applyScheduler());
    }

    public Observable<ListResult<UserRecList>> mineRec() {
        return Observable.just(new JSONObject())
                .map(formatParams())
                .flatMap(mApi::mineRec)
                .compose(applyScheduler());
    }

    public Observable<ListResult<Order>> orders(PageRequest request) {
        return Observable.just(request)
                .map(ordersAdapter())
                .map(formatParams())
                .flatMap(mApi::orders)
                .compose(applyScheduler());
    }

    /**
     * Returns a ReadHistoryResult wrapper rather than a ListResult, unlike the other paged calls
     * here.
     */
    public Observable<ReadHistoryResult> readHistory(PageRequest request) {
        return Observable.just(request)
                .map(readHistoryAdapter())
                .map(formatParams())
                .flatMap(mApi::readHistory)
                .compose(applyScheduler());
    }

    public Observable<NullResult> setCard(SetCardRequest request) {
        return Observable.just(request)
                .map(setCardAdapter())
                .map(formatParams())
                .flatMap(mApi::setCard)
                .compose(applyScheduler());
    }

    /**
     * Sends the feedback text and mail as given; nothing checks their length or format before the
     * request.
     */
    public Observable<NullResult> suggest(SuggestRequest request) {
        return Observable.just(request)
                .map(suggestAdapter())
                .map(formatParams())
                .flatMap(mApi::suggest)
                .compose(applyScheduler());
    }

    public Observable<TicketFolder> ticketFolder() {
        return Observable.just(new JSONObject())
                .map(formatParams())
                .flatMap(mApi::ticketFolder)
                .compose(applyScheduler());
    }

    public Observable<NullResult> updateUser(UpdateUserRequest request){
        return Observable.just(request)
                .map(updateUserAdapter())
                .map(formatParams())
                .flatMap(mApi::updateUser)
                .compose(applyScheduler());
    }

    /**
     * Like each method here, the Observable is cold, so every subscription rebuilds the body and
     * calls mApi.upgradeInfo again.
     */
    public Observable<UpGradeResult> upgradeInfo() {
        return Observable.just(new JSONObject())
                .map(formatParams())
                .flatMap(mApi::upgradeInfo)
                .compose(applyScheduler());

    }

    public Observable<UserPage> userPage(UserPageRequest request){
        return Observable.just(request)
                .map(userPageAdapter())
                .map(formatParams())
                .flatMap(mApi::userPage)
                .compose(applyScheduler());
    }

    /**
     * Sends the same paged body as orders and consumes, built by its own adapter.
     */
    public Observable<ListResult<VoteRecord>> voteRecord(PageRequest request){
        return Observable.just(request)
                .map(voteRecordAdapter())
                .map(formatParams())
                .flatMap(mApi::voteRecord)
                .compose(applyScheduler());
    }
}
