/*
 * Turns typed request objects into JSON bodies and passes them to the matching method of the
 * inherited mApi, returning RxJava Observables with one public method per call. Every public
 * method builds the same chain. It wraps the input with Observable.just, maps it through a private
 * adapter that copies getter values into a fresh JSONObject under fixed key names, maps that
 * through the inherited formatParams, flatMaps into the mApi method, and ends with
 * compose(applyScheduler()). Calls that take no request start from an empty JSONObject and skip
 * the adapter step. Nothing after Observable.just runs until a caller subscribes, and callers
 * share the lazily created object returned by get().
 */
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

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import org.json.JSONObject;

/**
 * Binds the generic base to ServiceApi, so each method reference such as mApi::addReward must
 * exist on that type. Each must accept what formatParams produces and return an ObservableSource
 * of the result type declared by the wrapper below, or flatMap will not compile.
 */
public final class ServiceApiServer extends ServerApi<ServiceApi> {

    /**
     * Read outside the lock in get(). Being volatile, a thread that sees a non-null value also
     * sees the fully constructed object, which the double-checked pattern relies on.
     */
    private static volatile ServiceApiServer instance;

    /**
     * The outer null check skips the lock once the object exists. The inner check, under the class
     * lock, stops a second constructor run. Example: threads A and B both see null and queue on
     * the lock; A creates the object and leaves, then B finds it non-null and returns the same one
     * A made.
     */
    public static ServiceApiServer get() {
        if (instance == null) {
            synchronized (ServiceApiServer.class) {
                if (instance == null) {
                    instance = new ServiceApiServer();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the Class for the same type argument named in the class declaration. The
     * Class<ServiceApi> return type makes the compiler reject any other interface here.
     */
    @Override
    protected Class<ServiceApi> createApi() {
        return ServiceApi.class;
    }

    /**
     * Each adapter factory returns a new lambda per call. The getters are read when the chain is
     * subscribed, not when the public method is called, so a request changed in between sends the
     * changed values. JSONException from put may be thrown inside the lambda because RxJava's
     * Function.apply declares Throwable, and it reaches subscribers as onError.
     */
    private Function<AddRewardRequest, JSONObject> addRewardAdapter(){
        return addRewardRequest -> {
            JSONObject jo= new JSONObject();

            jo.put("videoTaskType",addRewardRequest.getVideoTaskType());

            return jo;
        };
    }
    /**
     * Writes the same phone and phoneCode keys as loginPhoneAdapter; only the request class and
     * the mApi method it feeds differ.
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
     * Puts comboId and payChannel only; payChannel uses the same key name that createOrderAdapter
     * writes.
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
     * Copies six fields under fixed key names, which must match the endpoint's names exactly since
     * put stores them verbatim. If a getter returns null, org.json's put removes the key instead
     * of writing JSON null, so that field is absent from the body.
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
     * Four keys for an order: bookId, viewType, gearId and payChannel, each taken unchanged from
     * the request.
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
     * Produces exactly the same three keys as likeCommentAdapter from the same ReplyRequest type.
     * Whether the result deletes or likes is decided only by which mApi method the chain reaches.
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
     * Stores whatever object getChapterIds returns under chapterIds; no conversion or validation
     * happens here.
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
     * Sends the collection id, name, notes and book list together in one body, taking each value
     * as the request holds it.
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
     * Sends pageType and isYoung under the same key spelling as the getters.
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
     * Paging values pass through unchanged with no range check. A zero or negative pageNo or
     * pageSize reaches formatParams exactly as given.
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
     * Combines bookId with sortType and page-number paging; all four keys come straight from the
     * request.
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
     * Five keys: circle id and type select the source, rankType the ordering, and pageNo and
     * pageSize the page.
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
     * Only phone and smsType are sent; no code value is included at this step.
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
     * Pages by pageNo and pageSize, unlike the reply adapters, which page from a startReplyId.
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
     * Sends bookId with bookType; the same NovelRequest getters could serve other calls, but only
     * this adapter reads them.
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
     * The body holds a single entry whose key name is literally key, with the request's value.
     */
    private Function<GlobalRequest, JSONObject> getParamsAdapter(){
        return globalRequest -> {
            JSONObject jo= new JSONObject();

            jo.put("key",globalRequest.getKey());

            return jo;
        };
    }
    /**
     * Only pageType is sent, so every request that shares a pageType yields the same body before
     * formatParams.
     */
    private Function<PopRequest, JSONObject> getPopAdapter(){
        return popRequest -> {
            JSONObject jo= new JSONObject();

            jo.put("pageType",popRequest.getPageType());

            return jo;
        };
    }
    /**
     * Pages from startReplyId with pageSize rather than a page number. Its output is identical to
     * replyListAdapter's for the same ReplyListRequest.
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
     * Pairs classifyId and bookType with page-number paging, all copied unchanged.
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
     * Same keys and values as deleteCommentAdapter; the endpoint alone tells the two actions
     * apart.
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
     * Same two keys as bindPhoneAdapter, but built from a LoginPhoneRequest.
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
     * Only the accessToken is forwarded; nothing else from QQRequest goes into the body.
     */
    private Function<QQRequest, JSONObject> loginQQAdapter(){
        return qqRequest -> {
            JSONObject jo= new JSONObject();

            jo.put("accessToken",qqRequest.getAccessToken());

            return jo;
        };
    }
    /**
     * A single token key; the request's other state, if any, is not sent.
     */
    private Function<VerifyRequest, JSONObject> loginVerifyAdapter(){
        return verifyRequest -> {
            JSONObject jo= new JSONObject();

            jo.put("token",verifyRequest.getToken());

            return jo;
        };
    }
    /**
     * Forwards the code value under the key code and nothing more.
     */
    private Function<WXRequest, JSONObject> loginWxAdapter(){
        return wxRequest -> {
            JSONObject jo= new JSONObject();

            jo.put("code",wxRequest.getCode());

            return jo;
        };
    }
    /**
     * One isDelete value applies to the whole bookIdList, so a single request cannot mix the two
     * actions across books.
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
     * Builds the same four keys as getReplyByPageAdapter; the two are separate only so each public
     * method has its own adapter.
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
     * Sends the target's commentId and commentType with the chosen reportType.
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
     * Sends both preference ids but no sex key, unlike setPreferAdapter, which adds sex to the
     * same two ids.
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
     * Superset of setNovelPreferAdapter and setSexPreferAdapter: both classify ids plus sex in one
     * body.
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
     * Only the sex key; the classify ids are left to the other preference calls.
     */
    private Function<SexPreferRequest, JSONObject> setSexPreferAdapter(){
        return sexPreferRequest -> {
            JSONObject jo= new JSONObject();

            jo.put("sex",sexPreferRequest.getSex());

            return jo;
        };
    }
    /**
     * Sends postId and replyType; these are the same key names the comment adapters use for the
     * target kind.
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
     * The body carries only adType, which selects what showAd asks for.
     */
    private Function<AdRequest, JSONObject> showAdAdapter(){
        return adRequest -> {
            JSONObject jo= new JSONObject();

            jo.put("adType",adRequest.getAdType());

            return jo;
        };
    }
    /**
     * The adapter must run before formatParams, since formatParams takes the JSONObject the
     * adapter builds. flatMap then replaces that single value with the Observable from
     * mApi.addReward. Observable.just throws NullPointerException at once for a null request,
     * before any Observable is returned. An error in the adapter or formatParams ends the chain
     * with onError, and mApi is never called.
     */
    public Observable<NullResult> addReward(AddRewardRequest addRewardRequest) {
        return Observable.just(addRewardRequest).map(addRewardAdapter())
                .map(formatParams())
                .flatMap(mApi::addReward)
                .compose(applyScheduler());
    }

    /**
     * No request type, so an empty JSONObject goes straight to formatParams; the body is whatever
     * formatParams makes from {}.
     */
    public Observable<ChargeResult> addVideoReward() {
        return Observable.just(new JSONObject()).map(formatParams())
                .flatMap(mApi::addVideoReward)
                .compose(applyScheduler());
    }

    /**
     * Same empty-body chain as addVideoReward. Each subscription calls mApi.biliLink again,
     * because the Observable is cold.
     */
    public Observable<BiliResult> biliLink() {
        return Observable.just(new JSONObject()).map(formatParams())
                .flatMap(mApi::biliLink)
                .compose(applyScheduler());
    }

    /**
     * The request is captured by Observable.just now, but bindPhoneAdapter reads its phone fields
     * only when the chain is subscribed.
     */
    public Observable<NullResult> bindPhone(BindPhoneRequest bindPhoneRequest) {
        return Observable.just(bindPhoneRequest).map(bindPhoneAdapter())
                .map(formatParams())
                .flatMap(mApi::bindPhone)
                .compose(applyScheduler());
    }

    /**
     * Empty-body chain; returns the same ChargeResult type as addVideoReward, but through
     * mApi.chargeList.
     */
    public Observable<ChargeResult> chargeList() {
        return Observable.just(new JSONObject()).map(formatParams())
                .flatMap(mApi::chargeList)
                .compose(applyScheduler());
    }

    /**
     * Request-driven chain producing a MemberResult from comboId and payChannel.
     */
    public Observable<MemberResult> chargeMember(MemberRequest memberRequest) {
        return Observable.just(memberRequest).map(chargeMemberAdapter())
                .map(formatParams())
                .flatMap(mApi::chargeMember)
                .compose(applyScheduler());
    }

    /**
     * Unlike most write calls here, this one resolves to a CommentResult rather than a NullResult.
     */
    public Observable<CommentResult> comment(CommentRequest commentRequest) {
        return Observable.just(commentRequest).map(commentAdapter())
                .map(formatParams())
                .flatMap(mApi::comment)
                .compose(applyScheduler());
    }

    /**
     * Yields a PaymentResult. Subscribing twice runs the adapter and calls mApi.createOrder twice.
     */
    public Observable<PaymentResult> createOrder(CreateOrderRequest createOrderRequest) {
        return Observable.just(createOrderRequest).map(createOrderAdapter())
                .map(formatParams())
                .flatMap(mApi::createOrder)
                .compose(applyScheduler());
    }

    /**
     * compose(applyScheduler()) comes last in every method, so whatever it adds wraps the whole
     * chain built before it, including the adapter step.
     */
    public Observable<NullResult> deleteComment(ReplyRequest replyRequest) {
        return Observable.just(replyRequest).map(deleteCommentAdapter())
                .map(formatParams())
                .flatMap(mApi::deleteComment)
                .compose(applyScheduler());
    }

    /**
     * Sends bookId and chapterIds and resolves to a DownloadResult.
     */
    public Observable<DownloadResult> downloadChapters(DownloadRequest downloadRequest) {
        return Observable.just(downloadRequest).map(downloadChaptersAdapter())
                .map(formatParams())
                .flatMap(mApi::downloadChapters)
                .compose(applyScheduler());
    }

    /**
     * Resolves to a NullResult; the caller learns only of success or error.
     */
    public Observable<NullResult> editCollection(EditCollectionRequest editCollectionRequest) {
        return Observable.just(editCollectionRequest).map(editCollectionAdapter())
                .map(formatParams())
                .flatMap(mApi::editCollection)
                .compose(applyScheduler());
    }

    /**
     * Empty-body chain returning the account data.
     */
    public Observable<AccountResult> getAccount() {
        return Observable.just(new JSONObject()).map(formatParams())
                .flatMap(mApi::getAccount)
                .compose(applyScheduler());
    }

    /**
     * Empty-body chain whose result is a ListResult of AdConfig entries.
     */
    public Observable<ListResult<AdConfig>> getAdConfig() {
        return Observable.just(new JSONObject()).map(formatParams())
                .flatMap(mApi::getAdConfig)
                .compose(applyScheduler());
    }

    /**
     * Request-driven chain using pageType and isYoung.
     */
    public Observable<ChannelResult> getChannel(ChannelRequest channelRequest) {
        return Observable.just(channelRequest).map(getChannelAdapter())
                .map(formatParams())
                .flatMap(mApi::getChannel)
                .compose(applyScheduler());
    }

    /**
     * Sends channelId plus paging; call again with a higher pageNo for the next page.
     */
    public Observable<LibraryResult> getChannelData(LibraryRequest libraryRequest) {
        return Observable.just(libraryRequest).map(getChannelDataAdapter())
                .map(formatParams())
                .flatMap(mApi::getChannelData)
                .compose(applyScheduler());
    }

    /**
     * Paged chapter list for one bookId in the requested sortType.
     */
    public Observable<ChapterResult> getChapters(ChapterListRequest chapterListRequest) {
        return Observable.just(chapterListRequest).map(getChaptersAdapter())
                .map(formatParams())
                .flatMap(mApi::getChapters)
                .compose(applyScheduler());
    }

    /**
     * Returns a ListResult of Blog entries for the circle and rank chosen in the request.
     */
    public Observable<ListResult<Blog>> getCircleBlog(CircleBlogRequest circleBlogRequest) {
        return Observable.just(circleBlogRequest).map(getCircleBlogAdapter())
                .map(formatParams())
                .flatMap(mApi::getCircleBlog)
                .compose(applyScheduler());
    }

    /**
     * Resolves to a NullResult, so any code the server issues is not returned here.
     */
    public Observable<NullResult> getCode(PhoneCodeRequest phoneCodeRequest) {
        return Observable.just(phoneCodeRequest).map(getCodeAdapter())
                .map(formatParams())
                .flatMap(mApi::getCode)
                .compose(applyScheduler());
    }

    /**
     * Page-number paging; contrast with getReplyByPage and replyList, which page from a reply id.
     */
    public Observable<ListResult<Comment>> getComment(CommentsRequest commentsRequest) {
        return Observable.just(commentsRequest).map(getCommentAdapter())
                .map(formatParams())
                .flatMap(mApi::getComment)
                .compose(applyScheduler());
    }

    /**
     * Keyed by bookId and bookType; returns a DiscountResult.
     */
    public Observable<DiscountResult> getDiscount(NovelRequest novelRequest) {
        return Observable.just(novelRequest).map(getDiscountAdapter())
                .map(formatParams())
                .flatMap(mApi::getDiscount)
                .compose(applyScheduler());
    }

    /**
     * The single key value selects which entry the GlobalResult describes.
     */
    public Observable<GlobalResult> getParams(GlobalRequest globalRequest) {
        return Observable.just(globalRequest).map(getParamsAdapter())
                .map(formatParams())
                .flatMap(mApi::getParams)
                .compose(applyScheduler());
    }

    /**
     * The result depends only on pageType plus whatever formatParams adds.
     */
    public Observable<PopAdResult> getPop(PopRequest popRequest) {
        return Observable.just(popRequest).map(getPopAdapter())
                .map(formatParams())
                .flatMap(mApi::getPop)
                .compose(applyScheduler());
    }

    /**
     * Empty-body read of the current preference, the counterpart of the three setters below.
     */
    public Observable<PreferResult> getPrefer() {
        return Observable.just(new JSONObject()).map(formatParams())
                .flatMap(mApi::getPrefer)
                .compose(applyScheduler());
    }

    /**
     * Same body as replyList for the same request, but sent through mApi.getReplyByPage.
     */
    public Observable<ListResult<Comment>> getReplyByPage(ReplyListRequest replyListRequest) {
        return Observable.just(replyListRequest).map(getReplyByPageAdapter())
                .map(formatParams())
                .flatMap(mApi::getReplyByPage)
                .compose(applyScheduler());
    }

    /**
     * Request-driven chain returning a SortParamResult.
     */
    public Observable<SortParamResult> getSortParams(SortParamsRequest sortParamsRequest) {
        return Observable.just(sortParamsRequest).map(getSortParamsAdapter())
                .map(formatParams())
                .flatMap(mApi::getSortParams)
                .compose(applyScheduler());
    }

    /**
     * Empty-body chain returning a ThirdResult.
     */
    public Observable<ThirdResult> getThirdInfo() {
        return Observable.just(new JSONObject()).map(formatParams())
                .flatMap(mApi::getThirdInfo)
                .compose(applyScheduler());
    }

    /**
     * Empty-body chain; any version details come from formatParams, not from this method.
     */
    public Observable<UpdateResult> getUpdate() {
        return Observable.just(new JSONObject()).map(formatParams())
                .flatMap(mApi::getUpdate)
                .compose(applyScheduler());
    }

    /**
     * Empty-body chain returning a UserResult; each subscription calls mApi.getUserInfo again.
     */
    public Observable<UserResult> getUserInfo() {
        return Observable.just(new JSONObject()).map(formatParams())
                .flatMap(mApi::getUserInfo)
                .compose(applyScheduler());
    }

    /**
     * Empty-body chain returning a FreshResult.
     */
    public Observable<FreshResult> isFresh() {
        return Observable.just(new JSONObject()).map(formatParams())
                .flatMap(mApi::isFresh)
                .compose(applyScheduler());
    }

    /**
     * Uses likeCommentAdapter, which yields the same JSON as deleteComment's adapter for the same
     * ReplyRequest.
     */
    public Observable<NullResult> likeComment(ReplyRequest replyRequest) {
        return Observable.just(replyRequest).map(likeCommentAdapter())
                .map(formatParams())
                .flatMap(mApi::likeComment)
                .compose(applyScheduler());
    }

    /**
     * Empty-body chain returning a LoginActive object directly rather than a result wrapper.
     */
    public Observable<LoginActive> loginActive() {
        return Observable.just(new JSONObject()).map(formatParams())
                .flatMap(mApi::loginActive)
                .compose(applyScheduler());
    }

    /**
     * Every login method here resolves to LoginResult; only the adapter and the mApi method
     * differ.
     */
    public Observable<LoginResult> loginPhone(LoginPhoneRequest loginPhoneRequest) {
        return Observable.just(loginPhoneRequest).map(loginPhoneAdapter())
                .map(formatParams())
                .flatMap(mApi::loginPhone)
                .compose(applyScheduler());
    }

    /**
     * Sends the QQ accessToken and resolves to a LoginResult.
     */
    public Observable<LoginResult> loginQQ(QQRequest qqRequest) {
        return Observable.just(qqRequest).map(loginQQAdapter())
                .map(formatParams())
                .flatMap(mApi::loginQQ)
                .compose(applyScheduler());
    }

    /**
     * Sends the token key alone and resolves to a LoginResult.
     */
    public Observable<LoginResult> loginVerify(VerifyRequest verifyRequest) {
        return Observable.just(verifyRequest).map(loginVerifyAdapter())
                .map(formatParams())
                .flatMap(mApi::loginVerify)
                .compose(applyScheduler());
    }

    /**
     * Sends the code key alone and resolves to a LoginResult.
     */
    public Observable<LoginResult> loginWx(WXRequest wxRequest) {
        return Observable.just(wxRequest).map(loginWxAdapter())
                .map(formatParams())
                .flatMap(mApi::loginWx)
                .compose(applyScheduler());
    }

    /**
     * A single isDelete flag covers the whole bookIdList in the request.
     */
    public Observable<NullResult> manageShell(ShelfManageRequest shelfManageRequest) {
        return Observable.just(shelfManageRequest).map(manageShellAdapter())
                .map(formatParams())
                .flatMap(mApi::manageShell)
                .compose(applyScheduler());
    }

    /**
     * Same ListResult of Comment type and the same body shape as getReplyByPage.
     */
    public Observable<ListResult<Comment>> replyList(ReplyListRequest replyListRequest) {
        return Observable.just(replyListRequest).map(replyListAdapter())
                .map(formatParams())
                .flatMap(mApi::replyList)
                .compose(applyScheduler());
    }

    /**
     * Resolves to a NullResult; only success or error reaches the caller.
     */
    public Observable<NullResult> report(ReportRequest reportRequest) {
        return Observable.just(reportRequest).map(reportAdapter())
                .map(formatParams())
                .flatMap(mApi::report)
                .compose(applyScheduler());
    }

    /**
     * Sends both classify ids without sex and resolves to a NullResult.
     */
    public Observable<NullResult> setNovelPrefer(NovelPreferRequest novelPreferRequest) {
        return Observable.just(novelPreferRequest).map(setNovelPreferAdapter())
                .map(formatParams())
                .flatMap(mApi::setNovelPrefer)
                .compose(applyScheduler());
    }

    /**
     * The full preference write: both ids plus sex in one call.
     */
    public Observable<NullResult> setPrefer(PreferRequest preferRequest) {
        return Observable.just(preferRequest).map(setPreferAdapter())
                .map(formatParams())
                .flatMap(mApi::setPrefer)
                .compose(applyScheduler());
    }

    /**
     * Updates only sex, leaving the classify ids to the other setters.
     */
    public Observable<NullResult> setSexPrefer(SexPreferRequest sexPreferRequest) {
        return Observable.just(sexPreferRequest).map(setSexPreferAdapter())
                .map(formatParams())
                .flatMap(mApi::setSexPrefer)
                .compose(applyScheduler());
    }

    /**
     * Sends postId and replyType and resolves to a NullResult.
     */
    public Observable<NullResult> share(ShareRequest shareRequest) {
        return Observable.just(shareRequest).map(shareAdapter())
                .map(formatParams())
                .flatMap(mApi::share)
                .compose(applyScheduler());
    }

    /**
     * The last public call; like the rest, its adapter runs only on subscription, and a null
     * AdRequest fails immediately in Observable.just.
     */
    public Observable<AdShowResult> showAd(AdRequest adRequest) {
        return Observable.just(adRequest).map(showAdAdapter())
                .map(formatParams())
                .flatMap(mApi::showAd)
                .compose(applyScheduler());
    }
}
