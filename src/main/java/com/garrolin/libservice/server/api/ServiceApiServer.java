package com.garrolin.libservice.server.api;

import com.garrolin.libservice.server.entity.LoginActive;
import com.garrolin.libservice.server.entity.common.AdConfig;
import com.garrolin.libservice.server.entity.common.GlobalResult;
import com.garrolin.libservice.server.entity.common.result.AdShowResult;
import com.garrolin.libservice.server.entity.common.result.PopAdResult;
import com.garrolin.libservice.server.entity.common.result.UpdateResult;
import com.garrolin.libservice.server.entity.community.Blog;
import com.garrolin.libservice.server.entity.community.Comment;
import com.garrolin.libservice.server.entity.community.CommentResult;
import com.garrolin.libservice.server.entity.home.ChannelResult;
import com.garrolin.libservice.server.entity.home.LibraryResult;
import com.garrolin.libservice.server.entity.home.PreferResult;
import com.garrolin.libservice.server.entity.home.SortParamResult;
import com.garrolin.libservice.server.entity.home.request.ChannelRequest;
import com.garrolin.libservice.server.entity.home.request.LibraryRequest;
import com.garrolin.libservice.server.entity.pay.ChargeResult;
import com.garrolin.libservice.server.entity.pay.MemberResult;
import com.garrolin.libservice.server.entity.read.result.BiliResult;
import com.garrolin.libservice.server.entity.read.result.ChapterResult;
import com.garrolin.libservice.server.entity.read.result.DiscountResult;
import com.garrolin.libservice.server.entity.read.result.DownloadResult;
import com.garrolin.libservice.server.entity.user.FreshResult;
import com.garrolin.libservice.server.entity.user.result.AccountResult;
import com.garrolin.libservice.server.entity.user.result.LoginResult;
import com.garrolin.libservice.server.entity.user.result.PaymentResult;
import com.garrolin.libservice.server.entity.user.result.ThirdResult;
import com.garrolin.libservice.server.entity.user.result.UserResult;
import com.garrolin.libservice.server.impl.ServerApi;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libservice.server.request.AdRequest;
import com.garrolin.libservice.server.request.AddRewardRequest;
import com.garrolin.libservice.server.request.BindPhoneRequest;
import com.garrolin.libservice.server.request.ChapterListRequest;
import com.garrolin.libservice.server.request.CircleBlogRequest;
import com.garrolin.libservice.server.request.CommentRequest;
import com.garrolin.libservice.server.request.CommentsRequest;
import com.garrolin.libservice.server.request.CreateOrderRequest;
import com.garrolin.libservice.server.request.DownloadRequest;
import com.garrolin.libservice.server.request.EditCollectionRequest;
import com.garrolin.libservice.server.request.GlobalRequest;
import com.garrolin.libservice.server.request.LoginPhoneRequest;
import com.garrolin.libservice.server.request.MemberRequest;
import com.garrolin.libservice.server.request.NovelPreferRequest;
import com.garrolin.libservice.server.request.NovelRequest;
import com.garrolin.libservice.server.request.PhoneCodeRequest;
import com.garrolin.libservice.server.request.PopRequest;
import com.garrolin.libservice.server.request.PreferRequest;
import com.garrolin.libservice.server.request.QQRequest;
import com.garrolin.libservice.server.request.ReplyListRequest;
import com.garrolin.libservice.server.request.ReplyRequest;
import com.garrolin.libservice.server.request.ReportRequest;
import com.garrolin.libservice.server.request.SexPreferRequest;
import com.garrolin.libservice.server.request.ShareRequest;
import com.garrolin.libservice.server.request.ShelfManageRequest;
import com.garrolin.libservice.server.request.SortParamsRequest;
import com.garrolin.libservice.server.request.VerifyRequest;
import com.garrolin.libservice.server.request.WXRequest;

import io.reactivex.rxjava3.core.l;
import io.reactivex.rxjava3.functions.Function;

import org.json.JSONObject;

public final class ServiceApiServer extends ServerApi<ServiceApi> {

    /**
     * Must stay volatile so the double-checked read in get() never sees a partly constructed
     * instance from another thread.
     */
    private static volatile ServiceApiServer instance;

    /**
     * Lazily creates the single shared instance. The unlocked null check keeps later calls
     * lock-free, and the second check inside the lock stops two racing threads from each building
     * one.
     */
    public static ServiceApiServer get() {
        if (instance == null) {
            synchronized (ServiceApiServer.class) {
                // Re-checked under the lock because another thread may have assigned the instance
                // while this one waited.
                if (instance == null) {
                    instance = new ServiceApiServer();
                }
            }
        }
        return instance;
    }

    /**
     * Tells the ServerApi base which interface type backs mApi. Every endpoint method below calls
     * through that interface, so this must stay ServiceApi.class.
     */
    @Override
    protected Class<ServiceApi> createApi() {
        return ServiceApi.class;
    }

    /**
     * Each adapter turns one request object into the JSON body for one endpoint. The key strings
     * are exactly what is sent, so renaming a key changes the request body, not just local code. A
     * fresh JSONObject is built for every call, so no body is shared between requests. With
     * org.json, put with a null value removes the key instead of writing null, so a getter that
     * returns null leaves its field out of the body entirely. put can throw JSONException, for
     * example on a NaN or infinite number. That is allowed here because RxJava 3's Function.apply
     * declares Throwable, so the error reaches the stream rather than being thrown to the caller.
     */
    private Function<AddRewardRequest, JSONObject> addRewardAdapter(){
        return addRewardRequest -> {
            JSONObject jo= new JSONObject();

            jo.put("videoTaskType",addRewardRequest.getVideoTaskType());

            return jo;
        };
    }
    /**
     * The phone and its code are sent together. Under org.json's null rule, a missing code yields
     * a body with only the phone.
     */
    private Function<BindPhoneRequest, JSONObject> bindPhoneAdapter(){
        return bindPhoneRequest -> {
            JSONObject jo= new JSONObject();

            jo.put("phone",bindPhoneRequest.getPhone());
            jo.put("phoneCode",bindPhoneRequest.getPhoneCode());

            return jo;
        };
    }
    /**
     * payChannel uses the same key as in createOrderAdapter. Both adapters must agree if the
     * server reads it the same way for either endpoint.
     */
    private Function<MemberRequest, JSONObject> chargeMemberAdapter(){
        return memberRequest -> {
            JSONObject jo= new JSONObject();

            jo.put("comboId",memberRequest.getComboId());
            jo.put("payChannel",memberRequest.getPayChannel());


            return jo;
        };
    }
    /**
     * Six fields, written in a fixed order. JSON object key order carries no meaning, so
     * reordering these lines does not change what the body means.
     */
    private Function<CommentRequest, JSONObject> commentAdapter(){
        return commentRequest -> {
            JSONObject jo= new JSONObject();

            jo.put("levelCode",commentRequest.getLevelCode());
            jo.put("parentId",commentRequest.getParentId());
            jo.put("replyContent",commentRequest.getReplyContent());
            jo.put("resourceUrl",commentRequest.getResourceUrl());
            jo.put("resourceType",commentRequest.getResourceType());
            jo.put("replyType",commentRequest.getReplyType());

            return jo;
        };
    }
    /**
     * bookId, viewType, gearId and payChannel together describe one order. Leaving any of them
     * null drops its key from the body.
     */
    private Function<CreateOrderRequest, JSONObject> createOrderAdapter(){
        return createOrderRequest -> {
            JSONObject jo= new JSONObject();

            jo.put("bookId",createOrderRequest.getBookId());
            jo.put("viewType",createOrderRequest.getViewType());
            jo.put("gearId",createOrderRequest.getGearId());
            jo.put("payChannel",createOrderRequest.getPayChannel());

            return jo;
        };
    }
    /**
     * Builds the same three keys as likeCommentAdapter. The two are separate, so editing one does
     * not change the other endpoint's body.
     */
    private Function<ReplyRequest, JSONObject> deleteCommentAdapter(){
        return replyRequest -> {
            JSONObject jo= new JSONObject();

            jo.put("targetId",replyRequest.getTargetId());
            jo.put("levelCode",replyRequest.getLevelCode());
            jo.put("replyType",replyRequest.getReplyType());

            return jo;
        };
    }
    /**
     * chapterIds is passed as whatever the getter returns. org.json writes a collection or array
     * as a JSON array, and an empty one is still sent as [].
     */
    private Function<DownloadRequest, JSONObject> downloadChaptersAdapter(){
        return downloadRequest -> {
            JSONObject jo= new JSONObject();

            jo.put("bookId",downloadRequest.getBookId());
            jo.put("chapterIds",downloadRequest.getChapterIds());

            return jo;
        };
    }
    /**
     * bookList is passed through as returned. An empty list is sent as an empty array, while null
     * removes the key.
     */
    private Function<EditCollectionRequest, JSONObject> editCollectionAdapter(){
        return editCollectionRequest -> {
            JSONObject jo= new JSONObject();

            jo.put("listId", editCollectionRequest.getListId());
            jo.put("listName", editCollectionRequest.getListName());
            jo.put("listNotes", editCollectionRequest.getListNotes());
            jo.put("bookList", editCollectionRequest.getBookList());

            return jo;
        };
    }
    /**
     * isYoung is sent under its getter's name with no conversion.
     */
    private Function<ChannelRequest, JSONObject> getChannelAdapter(){
        return channelRequest -> {
            JSONObject jo= new JSONObject();

            jo.put("pageType",channelRequest.getPageType());
            jo.put("isYoung",channelRequest.getIsYoung());

            return jo;
        };
    }
    /**
     * pageNo and pageSize go through unchanged. No range check happens here, so a zero or negative
     * page reaches the server as given.
     */
    private Function<LibraryRequest, JSONObject> getChannelDataAdapter(){
        return libraryRequest -> {
            JSONObject jo= new JSONObject();

            jo.put("channelId",libraryRequest.getChannelId());
            jo.put("pageNo",libraryRequest.getPageNo());
            jo.put("pageSize",libraryRequest.getPageSize());

            return jo;
        };
    }
    /**
     * Paging fields plus sortType and bookId. As elsewhere, no value is checked before sending.
     */
    private Function<ChapterListRequest, JSONObject> getChaptersAdapter(){
        return chapterListRequest -> {
            JSONObject jo= new JSONObject();

            jo.put("sortType",chapterListRequest.getSortType());
            jo.put("pageNo",chapterListRequest.getPageNo());
            jo.put("pageSize",chapterListRequest.getPageSize());
            jo.put("bookId",chapterListRequest.getBookId());

            return jo;
        };
    }
    /**
     * rankType sits beside the paging fields. The same key appears in getCommentAdapter.
     */
    private Function<CircleBlogRequest, JSONObject> getCircleBlogAdapter(){
        return circleBlogRequest -> {
            JSONObject jo= new JSONObject();

            jo.put("circleId",circleBlogRequest.getCircleId());
            jo.put("circleType",circleBlogRequest.getCircleType());
            jo.put("pageNo",circleBlogRequest.getPageNo());
            jo.put("pageSize",circleBlogRequest.getPageSize());
            jo.put("rankType",circleBlogRequest.getRankType());
            return jo;
        };
    }
    /**
     * smsType goes with the phone in one body, so one adapter serves every code purpose the
     * request type carries.
     */
    private Function<PhoneCodeRequest, JSONObject> getCodeAdapter(){
        return phoneCodeRequest -> {
            JSONObject jo= new JSONObject();

            jo.put("phone",phoneCodeRequest.getPhone());
            jo.put("smsType",phoneCodeRequest.getSmsType());

            return jo;
        };
    }
    /**
     * replyType is included with the paging keys so one endpoint can serve several comment kinds.
     */
    private Function<CommentsRequest, JSONObject> getCommentAdapter(){
        return commentsRequest -> {
            JSONObject jo= new JSONObject();

            jo.put("postId",commentsRequest.getPostId());
            jo.put("rankType",commentsRequest.getRankType());
            jo.put("pageNo",commentsRequest.getPageNo());
            jo.put("pageSize",commentsRequest.getPageSize());
            jo.put("replyType",commentsRequest.getReplyType());
            return jo;
        };
    }
    /**
     * Only bookId and bookType are sent.
     */
    private Function<NovelRequest, JSONObject> getDiscountAdapter(){
        return novelRequest -> {
            JSONObject jo= new JSONObject();

            jo.put("bookId",novelRequest.getBookId());
            jo.put("bookType",novelRequest.getBookType());


            return jo;
        };
    }
    /**
     * A single lookup key. The GlobalResult that comes back depends on it.
     */
    private Function<GlobalRequest, JSONObject> getParamsAdapter(){
        return globalRequest -> {
            JSONObject jo= new JSONObject();

            jo.put("key",globalRequest.getKey());

            return jo;
        };
    }
    /**
     * pageType is the only field. The same key name is used in getChannelAdapter.
     */
    private Function<PopRequest, JSONObject> getPopAdapter(){
        return popRequest -> {
            JSONObject jo= new JSONObject();

            jo.put("pageType",popRequest.getPageType());

            return jo;
        };
    }
    /**
     * Cursor-style paging: startReplyId marks where the page begins, next to pageSize. Builds the
     * same keys as replyListAdapter.
     */
    private Function<ReplyListRequest, JSONObject> getReplyByPageAdapter(){
        return replyListRequest -> {
            JSONObject jo= new JSONObject();

            jo.put("replyId",replyListRequest.getReplyId());
            jo.put("startReplyId",replyListRequest.getStartReplyId());
            jo.put("pageSize",replyListRequest.getPageSize());
            jo.put("replyType",replyListRequest.getReplyType());

            return jo;
        };
    }
    /**
     * classifyId and bookType travel with the paging fields.
     */
    private Function<SortParamsRequest, JSONObject> getSortParamsAdapter(){
        return sortParamsRequest -> {
            JSONObject jo= new JSONObject();

            jo.put("classifyId",sortParamsRequest.getClassifyId());
            jo.put("pageNo",sortParamsRequest.getPageNo());
            jo.put("pageSize",sortParamsRequest.getPageSize());
            jo.put("bookType",sortParamsRequest.getBookType());


            return jo;
        };
    }
    /**
     * Same shape as deleteCommentAdapter, since both target one item by id, level and type.
     */
    private Function<ReplyRequest, JSONObject> likeCommentAdapter(){
        return replyRequest -> {
            JSONObject jo= new JSONObject();

            jo.put("targetId",replyRequest.getTargetId());
            jo.put("levelCode",replyRequest.getLevelCode());
            jo.put("replyType",replyRequest.getReplyType());

            return jo;
        };
    }
    /**
     * Same keys as bindPhoneAdapter, but feeds the login endpoint instead.
     */
    private Function<LoginPhoneRequest, JSONObject> loginPhoneAdapter(){
        return loginPhoneRequest -> {
            JSONObject jo= new JSONObject();

            jo.put("phone",loginPhoneRequest.getPhone());
            jo.put("phoneCode",loginPhoneRequest.getPhoneCode());


            return jo;
        };
    }
    /**
     * Only the access token is sent. Any other login fields are outside this body.
     */
    private Function<QQRequest, JSONObject> loginQQAdapter(){
        return qqRequest -> {
            JSONObject jo= new JSONObject();

            jo.put("accessToken",qqRequest.getAccessToken());

            return jo;
        };
    }
    /**
     * A single token is the whole body.
     */
    private Function<VerifyRequest, JSONObject> loginVerifyAdapter(){
        return verifyRequest -> {
            JSONObject jo= new JSONObject();

            jo.put("token",verifyRequest.getToken());

            return jo;
        };
    }
    /**
     * A single code is the whole body.
     */
    private Function<WXRequest, JSONObject> loginWxAdapter(){
        return wxRequest -> {
            JSONObject jo= new JSONObject();

            jo.put("code",wxRequest.getCode());

            return jo;
        };
    }
    /**
     * isDelete is sent next to the id list, so one endpoint handles both directions of the shelf
     * change.
     */
    private Function<ShelfManageRequest, JSONObject> manageShellAdapter(){
        return shelfManageRequest -> {
            JSONObject jo= new JSONObject();

            jo.put("bookIdList",shelfManageRequest.getBookIdList());
            jo.put("isDelete",shelfManageRequest.getIsDelete());

            return jo;
        };
    }
    /**
     * Same keys as getReplyByPageAdapter, but feeds the replyList endpoint.
     */
    private Function<ReplyListRequest, JSONObject> replyListAdapter(){
        return replyListRequest -> {
            JSONObject jo= new JSONObject();

            jo.put("replyId",replyListRequest.getReplyId());
            jo.put("startReplyId",replyListRequest.getStartReplyId());
            jo.put("pageSize",replyListRequest.getPageSize());
            jo.put("replyType",replyListRequest.getReplyType());

            return jo;
        };
    }
    /**
     * Identifies the reported item by commentId and commentType, plus the reason in reportType.
     */
    private Function<ReportRequest, JSONObject> reportAdapter(){
        return reportRequest -> {
            JSONObject jo= new JSONObject();

            jo.put("commentId",reportRequest.getCommentId());
            jo.put("commentType",reportRequest.getCommentType());
            jo.put("reportType",reportRequest.getReportType());

            return jo;
        };
    }
    /**
     * Sends both preference ids. Unlike setPreferAdapter, no sex field is included.
     */
    private Function<NovelPreferRequest, JSONObject> setNovelPreferAdapter(){
        return novelPreferRequest -> {
            JSONObject jo= new JSONObject();

            jo.put("preferClassifyId",novelPreferRequest.getPreferClassifyId());
            jo.put("preferClassifyIdGirl",novelPreferRequest.getPreferClassifyIdGirl());

            return jo;
        };
    }
    /**
     * Superset of setNovelPreferAdapter that also carries sex.
     */
    private Function<PreferRequest, JSONObject> setPreferAdapter(){
        return preferRequest -> {
            JSONObject jo= new JSONObject();

            jo.put("preferClassifyId",preferRequest.getPreferClassifyId());
            jo.put("preferClassifyIdGirl",preferRequest.getPreferClassifyIdGirl());
            jo.put("sex",preferRequest.getSex());

            return jo;
        };
    }
    /**
     * Only sex is sent.
     */
    private Function<SexPreferRequest, JSONObject> setSexPreferAdapter(){
        return sexPreferRequest -> {
            JSONObject jo= new JSONObject();

            jo.put("sex",sexPreferRequest.getSex());

            return jo;
        };
    }
    /**
     * postId and replyType identify what was shared.
     */
    private Function<ShareRequest, JSONObject> shareAdapter(){
        return shareRequest -> {
            JSONObject jo= new JSONObject();

            jo.put("postId",shareRequest.getPostId());
            jo.put("replyType",shareRequest.getReplyType());

            return jo;
        };
    }
    /**
     * adType is the only field.
     */
    private Function<AdRequest, JSONObject> showAdAdapter(){
        return adRequest -> {
            JSONObject jo= new JSONObject();

            jo.put("adType",adRequest.getAdType());

            return jo;
        };
    }
    /**
     * Every endpoint method follows this order. The request is first mapped to JSON by its
     * adapter, then passed through formatParams, then sent via the matching mApi call, then
     * wrapped with applyScheduler. formatParams always gets a JSONObject, so the adapter step has
     * to come before it. Nothing runs until the returned stream is subscribed.
     */
    public l<NullResult> addReward(AddRewardRequest addRewardRequest) {
        return l.w3(addRewardRequest).M3(addRewardAdapter())
                .M3(formatParams())
                .n2(mApi::addReward)
                .n0(applyScheduler());
    }

    /**
     * Endpoints without a request object start from an empty JSONObject. That way they pass
     * through the same formatParams step and get the same common handling as the others.
     */
    public l<ChargeResult> addVideoReward() {
        return l.w3(new JSONObject()).M3(formatParams())
                .n2(mApi::addVideoReward)
                .n0(applyScheduler());
    }

    /**
     * Same empty-body pattern as addVideoReward.
     */
    public l<BiliResult> biliLink() {
        return l.w3(new JSONObject()).M3(formatParams())
                .n2(mApi::biliLink)
                .n0(applyScheduler());
    }

    public l<NullResult> bindPhone(BindPhoneRequest bindPhoneRequest) {
        return l.w3(bindPhoneRequest).M3(bindPhoneAdapter())
                .M3(formatParams())
                .n2(mApi::bindPhone)
                .n0(applyScheduler());
    }

    /**
     * Same empty-body pattern as addVideoReward. The result type matches addVideoReward's
     * ChargeResult.
     */
    public l<ChargeResult> chargeList() {
        return l.w3(new JSONObject()).M3(formatParams())
                .n2(mApi::chargeList)
                .n0(applyScheduler());
    }

    public l<MemberResult> chargeMember(MemberRequest memberRequest) {
        return l.w3(memberRequest).M3(chargeMemberAdapter())
                .M3(formatParams())
                .n2(mApi::chargeMember)
                .n0(applyScheduler());
    }

    public l<CommentResult> comment(CommentRequest commentRequest) {
        return l.w3(commentRequest).M3(commentAdapter())
                .M3(formatParams())
                .n2(mApi::comment)
                .n0(applyScheduler());
    }

    public l<PaymentResult> createOrder(CreateOrderRequest createOrderRequest) {
        return l.w3(createOrderRequest).M3(createOrderAdapter())
                .M3(formatParams())
                .n2(mApi::createOrder)
                .n0(applyScheduler());
    }

    public l<NullResult> deleteComment(ReplyRequest replyRequest) {
        return l.w3(replyRequest).M3(deleteCommentAdapter())
                .M3(formatParams())
                .n2(mApi::deleteComment)
                .n0(applyScheduler());
    }

    public l<DownloadResult> downloadChapters(DownloadRequest downloadRequest) {
        return l.w3(downloadRequest).M3(downloadChaptersAdapter())
                .M3(formatParams())
                .n2(mApi::downloadChapters)
                .n0(applyScheduler());
    }

    public l<NullResult> editCollection(EditCollectionRequest editCollectionRequest) {
        return l.w3(editCollectionRequest).M3(editCollectionAdapter())
                .M3(formatParams())
                .n2(mApi::editCollection)
                .n0(applyScheduler());
    }

    /**
     * Empty body. Any account identity has to come from formatParams or the mApi layer, since none
     * is added here.
     */
    public l<AccountResult> getAccount() {
        return l.w3(new JSONObject()).M3(formatParams())
                .n2(mApi::getAccount)
                .n0(applyScheduler());
    }

    /**
     * Empty body. The result is a ListResult of AdConfig.
     */
    public l<ListResult<AdConfig>> getAdConfig() {
        return l.w3(new JSONObject()).M3(formatParams())
                .n2(mApi::getAdConfig)
                .n0(applyScheduler());
    }

    public l<ChannelResult> getChannel(ChannelRequest channelRequest) {
        return l.w3(channelRequest).M3(getChannelAdapter())
                .M3(formatParams())
                .n2(mApi::getChannel)
                .n0(applyScheduler());
    }

    public l<LibraryResult> getChannelData(LibraryRequest libraryRequest) {
        return l.w3(libraryRequest).M3(getChannelDataAdapter())
                .M3(formatParams())
                .n2(mApi::getChannelData)
                .n0(applyScheduler());
    }

    public l<ChapterResult> getChapters(ChapterListRequest chapterListRequest) {
        return l.w3(chapterListRequest).M3(getChaptersAdapter())
                .M3(formatParams())
                .n2(mApi::getChapters)
                .n0(applyScheduler());
    }

    public l<ListResult<Blog>> getCircleBlog(CircleBlogRequest circleBlogRequest) {
        return l.w3(circleBlogRequest).M3(getCircleBlogAdapter())
                .M3(formatParams())
                .n2(mApi::getCircleBlog)
                .n0(applyScheduler());
    }

    public l<NullResult> getCode(PhoneCodeRequest phoneCodeRequest) {
        return l.w3(phoneCodeRequest).M3(getCodeAdapter())
                .M3(formatParams())
                .n2(mApi::getCode)
                .n0(applyScheduler());
    }

    public l<ListResult<Comment>> getComment(CommentsRequest commentsRequest) {
        return l.w3(commentsRequest).M3(getCommentAdapter())
                .M3(formatParams())
                .n2(mApi::getComment)
                .n0(applyScheduler());
    }

    public l<DiscountResult> getDiscount(NovelRequest novelRequest) {
        return l.w3(novelRequest).M3(getDiscountAdapter())
                .M3(formatParams())
                .n2(mApi::getDiscount)
                .n0(applyScheduler());
    }

    public l<GlobalResult> getParams(GlobalRequest globalRequest) {
        return l.w3(globalRequest).M3(getParamsAdapter())
                .M3(formatParams())
                .n2(mApi::getParams)
                .n0(applyScheduler());
    }

    public l<PopAdResult> getPop(PopRequest popRequest) {
        return l.w3(popRequest).M3(getPopAdapter())
                .M3(formatParams())
                .n2(mApi::getPop)
                .n0(applyScheduler());
    }

    /**
     * Empty body. This reads back what setPrefer and setNovelPrefer send.
     */
    public l<PreferResult> getPrefer() {
        return l.w3(new JSONObject()).M3(formatParams())
                .n2(mApi::getPrefer)
                .n0(applyScheduler());
    }

    /**
     * getReplyByPage and replyList share a request type and result type but call different mApi
     * methods.
     */
    public l<ListResult<Comment>> getReplyByPage(ReplyListRequest replyListRequest) {
        return l.w3(replyListRequest).M3(getReplyByPageAdapter())
                .M3(formatParams())
                .n2(mApi::getReplyByPage)
                .n0(applyScheduler());
    }

    public l<SortParamResult> getSortParams(SortParamsRequest sortParamsRequest) {
        return l.w3(sortParamsRequest).M3(getSortParamsAdapter())
                .M3(formatParams())
                .n2(mApi::getSortParams)
                .n0(applyScheduler());
    }

    public l<ThirdResult> getThirdInfo() {
        return l.w3(new JSONObject()).M3(formatParams())
                .n2(mApi::getThirdInfo)
                .n0(applyScheduler());
    }

    public l<UpdateResult> getUpdate() {
        return l.w3(new JSONObject()).M3(formatParams())
                .n2(mApi::getUpdate)
                .n0(applyScheduler());
    }

    /**
     * Empty body, like getAccount.
     */
    public l<UserResult> getUserInfo() {
        return l.w3(new JSONObject()).M3(formatParams())
                .n2(mApi::getUserInfo)
                .n0(applyScheduler());
    }

    public l<FreshResult> isFresh() {
        return l.w3(new JSONObject()).M3(formatParams())
                .n2(mApi::isFresh)
                .n0(applyScheduler());
    }

    public l<NullResult> likeComment(ReplyRequest replyRequest) {
        return l.w3(replyRequest).M3(likeCommentAdapter())
                .M3(formatParams())
                .n2(mApi::likeComment)
                .n0(applyScheduler());
    }

    /**
     * Empty body.
     */
    public l<LoginActive> loginActive() {
        return l.w3(new JSONObject()).M3(formatParams())
                .n2(mApi::loginActive)
                .n0(applyScheduler());
    }

    public l<LoginResult> loginPhone(LoginPhoneRequest loginPhoneRequest) {
        return l.w3(loginPhoneRequest).M3(loginPhoneAdapter())
                .M3(formatParams())
                .n2(mApi::loginPhone)
                .n0(applyScheduler());
    }

    public l<LoginResult> loginQQ(QQRequest qqRequest) {
        return l.w3(qqRequest).M3(loginQQAdapter())
                .M3(formatParams())
                .n2(mApi::loginQQ)
                .n0(applyScheduler());
    }

    public l<LoginResult> loginVerify(VerifyRequest verifyRequest) {
        return l.w3(verifyRequest).M3(loginVerifyAdapter())
                .M3(formatParams())
                .n2(mApi::loginVerify)
                .n0(applyScheduler());
    }

    public l<LoginResult> loginWx(WXRequest wxRequest) {
        return l.w3(wxRequest).M3(loginWxAdapter())
                .M3(formatParams())
                .n2(mApi::loginWx)
                .n0(applyScheduler());
    }

    /**
     * The result is a NullResult, so callers only learn whether the request succeeded, not the new
     * shelf state.
     */
    public l<NullResult> manageShell(ShelfManageRequest shelfManageRequest) {
        return l.w3(shelfManageRequest).M3(manageShellAdapter())
                .M3(formatParams())
                .n2(mApi::manageShell)
                .n0(applyScheduler());
    }

    /**
     * Same result type as getReplyByPage, but routed to mApi::replyList.
     */
    public l<ListResult<Comment>> replyList(ReplyListRequest replyListRequest) {
        return l.w3(replyListRequest).M3(replyListAdapter())
                .M3(formatParams())
                .n2(mApi::replyList)
                .n0(applyScheduler());
    }

    public l<NullResult> report(ReportRequest reportRequest) {
        return l.w3(reportRequest).M3(reportAdapter())
                .M3(formatParams())
                .n2(mApi::report)
                .n0(applyScheduler());
    }

    public l<NullResult> setNovelPrefer(NovelPreferRequest novelPreferRequest) {
        return l.w3(novelPreferRequest).M3(setNovelPreferAdapter())
                .M3(formatParams())
                .n2(mApi::setNovelPrefer)
                .n0(applyScheduler());
    }

    public l<NullResult> setPrefer(PreferRequest preferRequest) {
        return l.w3(preferRequest).M3(setPreferAdapter())
                .M3(formatParams())
                .n2(mApi::setPrefer)
                .n0(applyScheduler());
    }

    public l<NullResult> setSexPrefer(SexPreferRequest sexPreferRequest) {
        return l.w3(sexPreferRequest).M3(setSexPreferAdapter())
                .M3(formatParams())
                .n2(mApi::setSexPrefer)
                .n0(applyScheduler());
    }

    public l<NullResult> share(ShareRequest shareRequest) {
        return l.w3(shareRequest).M3(shareAdapter())
                .M3(formatParams())
                .n2(mApi::share)
                .n0(applyScheduler());
    }

    /**
     * Returns an AdShowResult based on the single adType field.
     */
    public l<AdShowResult> showAd(AdRequest adRequest) {
        return l.w3(adRequest).M3(showAdAdapter())
                .M3(formatParams())
                .n2(mApi::showAd)
                .n0(applyScheduler());
    }
}
