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

import io.reactivex.rxjava3.core.l;
import io.reactivex.rxjava3.functions.Function;

import org.json.JSONObject;

public final class UserApiServer extends ServerApi<UserApi> {

    private static volatile UserApiServer instance;

    /**
     * bindQQ sends the client access token as given, and bindWx sends the authorization code as
     * given; neither is checked or changed here.
     */
    private Function<QQRequest, JSONObject> bindQQAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            params.put("accessToken", request.getAccessToken());
            return params;
        };
    }

    private Function<WXRequest, JSONObject> bindWxAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            params.put("code", request.getCode());
            return params;
        };
    }

    /**
     * consumeDetails pages over the entries of one order, so orderId travels with pageNo and
     * pageSize.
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

    private Function<PageRequest, JSONObject> consumesAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            params.put("pageNo", request.getPageNo());
            params.put("pageSize", request.getPageSize());
            return params;
        };
    }

    /**
     * accountId is sent along with the page fields to pick out whose coupons are listed.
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

    private Function<DeleteReadingRequest, JSONObject> deleteReadingAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            params.put("recordId", request.getRecordId());
            params.put("bookId", request.getBookId());
            return params;
        };
    }

    /**
     * Double-checked locking on a volatile field: only one instance is ever created, even when
     * several threads make the first call at once.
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

    private Function<CollectPageRequest, JSONObject> getCollectionAdapter() {
        return request -> {
            JSONObject params = new JSONObject();
            params.put("isCollect", request.getIsCollect());
            params.put("pageNo", request.getPageNo());
            params.put("pageSize", request.getPageSize());
            return params;
        };
    }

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
     * All six profile fields are always put into the body. When a getter returns null,
     * JSONObject.put removes that key, so the field is left out rather than sent as null.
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
     * Same pipeline as every call here: request to JSON, formatParams, the matching UserApi
     * endpoint, then the shared scheduler.
     */
    public l<NullResult> bindQQ(QQRequest request) {
        return l.w3(request)
                .M3(bindQQAdapter())
                .M3(formatParams())
                .n2(mApi::bindQQ)
                .n0(applyScheduler());
    }

    public l<NullResult> bindWx(WXRequest request) {
        return l.w3(request)
                .M3(bindWxAdapter())
                .M3(formatParams())
                .n2(mApi::bindWx)
                .n0(applyScheduler());
    }

    public l<ListResult<ConsumeDetail>> consumeDetails(ConsumeRequest request) {
        return l.w3(request)
                .M3(consumeDetailsAdapter())
                .M3(formatParams())
                .n2(mApi::consumeDetails)
                .n0(applyScheduler());
    }

    public l<ListResult<Consume>> consumes(PageRequest request) {
        return l.w3(request)
                .M3(consumesAdapter())
                .M3(formatParams())
                .n2(mApi::consumes)
                .n0(applyScheduler());
    }

    public l<ListResult<Coupon>> coupons(CouponRequest request) {
        return l.w3(request)
                .M3(couponsAdapter())
                .M3(formatParams())
                .n2(mApi::coupons)
                .n0(applyScheduler());
    }

    /**
     * Tells the base class which UserApi interface to build mApi from.
     */
    @Override
    protected Class<UserApi> createApi() {
        return UserApi.class;
    }

    public l<NullResult> deleteReading(DeleteReadingRequest request){
        return l.w3(request)
                .M3(deleteReadingAdapter())
                .M3(formatParams())
                .n2(mApi::deleteReading)
                .n0(applyScheduler());
    }

    /**
     * Parameterless calls start from an empty JSONObject so they still pass through formatParams
     * like the others.
     */
    public l<ListResult<UserCard>> getCards() {
        return l.w3(new JSONObject())
                .M3(formatParams())
                .n2(mApi::getCards)
                .n0(applyScheduler());
    }

    public l<ListResult<CollectionList>> getCollection(CollectPageRequest request) {
        return l.w3(request)
                .M3(getCollectionAdapter())
                .M3(formatParams())
                .n2(mApi::getCollection)
                .n0(applyScheduler());
    }

    public l<ListResult<UserFrame>> getFrames() {
        return l.w3(new JSONObject())
                .M3(formatParams())
                .n2(mApi::getFrames)
                .n0(applyScheduler());
    }

    public l<MsgNum> getMsg() {
        return l.w3(new JSONObject())
                .M3(formatParams())
                .n2(mApi::getMsg)
                .n0(applyScheduler());
    }

    /**
     * logout sends the token from the request, not one looked up here.
     */
    public l<NullResult> logout(LogoutRequest request) {
        return l.w3(request)
                .M3(logoutAdapter())
                .M3(formatParams())
                .n2(mApi::logout)
                .n0(applyScheduler());
    }

    public l<ListResult<UserRecList>> mineRec() {
        return l.w3(new JSONObject())
                .M3(formatParams())
                .n2(mApi::mineRec)
                .n0(applyScheduler());
    }

    public l<ListResult<Order>> orders(PageRequest request) {
        return l.w3(request)
                .M3(ordersAdapter())
                .M3(formatParams())
                .n2(mApi::orders)
                .n0(applyScheduler());
    }

    public l<ReadHistoryResult> readHistory(PageRequest request) {
        return l.w3(request)
                .M3(readHistoryAdapter())
                .M3(formatParams())
                .n2(mApi::readHistory)
                .n0(applyScheduler());
    }

    public l<NullResult> setCard(SetCardRequest request) {
        return l.w3(request)
                .M3(setCardAdapter())
                .M3(formatParams())
                .n2(mApi::setCard)
                .n0(applyScheduler());
    }

    public l<NullResult> suggest(SuggestRequest request) {
        return l.w3(request)
                .M3(suggestAdapter())
                .M3(formatParams())
                .n2(mApi::suggest)
                .n0(applyScheduler());
    }

    public l<TicketFolder> ticketFolder() {
        return l.w3(new JSONObject())
                .M3(formatParams())
                .n2(mApi::ticketFolder)
                .n0(applyScheduler());
    }

    public l<NullResult> updateUser(UpdateUserRequest request){
        return l.w3(request)
                .M3(updateUserAdapter())
                .M3(formatParams())
                .n2(mApi::updateUser)
                .n0(applyScheduler());
    }

    public l<UpGradeResult> upgradeInfo() {
        return l.w3(new JSONObject())
                .M3(formatParams())
                .n2(mApi::upgradeInfo)
                .n0(applyScheduler());

    }

    public l<UserPage> userPage(UserPageRequest request){
        return l.w3(request)
                .M3(userPageAdapter())
                .M3(formatParams())
                .n2(mApi::userPage)
                .n0(applyScheduler());
    }

    public l<ListResult<VoteRecord>> voteRecord(PageRequest request){
        return l.w3(request)
                .M3(voteRecordAdapter())
                .M3(formatParams())
                .n2(mApi::voteRecord)
                .n0(applyScheduler());
    }
}
