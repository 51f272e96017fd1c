/*
 * Turns typed reading-feature requests into Observables of typed results, all through one shared
 * instance. Each public method runs the same chain: wrap the request in Observable.just, map it
 * through a private adapter that copies chosen getters into a new JSONObject under fixed keys, map
 * that object through the inherited formatParams(), pass the output to the matching mApi method
 * with flatMap, and finish with the inherited applyScheduler() transformer. Because the chain
 * starts from just and map, no adapter runs until someone subscribes, and every subscription runs
 * the whole chain again. getGift and getVoice skip the adapter and start from an empty JSONObject.
 * The only mutable state is the lazily created singleton.
 */
package com.garrolin.appread.server;

import com.garrolin.appread.server.entity.ChapterStart;
import com.garrolin.appread.server.entity.ReadStart;
import com.garrolin.appread.server.entity.reading.ParaComment;
import com.garrolin.appread.server.entity.reading.Voice;
import com.garrolin.appread.server.entity.result.AutoPurchaseResult;
import com.garrolin.appread.server.entity.result.GiftResult;
import com.garrolin.appread.server.entity.result.NovelFansResult;
import com.garrolin.appread.server.entity.result.NovelResult;
import com.garrolin.appread.server.entity.result.RankMineResult;
import com.garrolin.appread.server.entity.result.ReadResult;
import com.garrolin.appread.server.entity.result.RecBookResult;
import com.garrolin.appread.server.entity.result.SegmentNumResult;
import com.garrolin.appread.server.entity.result.SegmentsResult;
import com.garrolin.appread.server.request.AddSegmentRequest;
import com.garrolin.appread.server.request.BuyFullRequest;
import com.garrolin.appread.server.request.BuyRequest;
import com.garrolin.appread.server.request.CaptureRequest;
import com.garrolin.appread.server.request.ChapterEndRequest;
import com.garrolin.appread.server.request.ChapterStartRequest;
import com.garrolin.appread.server.request.CustomBuyRequest;
import com.garrolin.appread.server.request.FansMineRequest;
import com.garrolin.appread.server.request.GiftBagRequest;
import com.garrolin.appread.server.request.NovelAutoRequest;
import com.garrolin.appread.server.request.NovelFansRequest;
import com.garrolin.appread.server.request.ParaCommentRequest;
import com.garrolin.appread.server.request.ReadEndRequest;
import com.garrolin.appread.server.request.ReadRequest;
import com.garrolin.appread.server.request.ReadStartRequest;
import com.garrolin.appread.server.request.ReportCommentRequest;
import com.garrolin.appread.server.request.SegmentListRequest;
import com.garrolin.appread.server.request.SegmentNumRequest;
import com.garrolin.appread.server.request.SegmentThumbRequest;
import com.garrolin.appread.server.request.VoteRequest;
import com.garrolin.libservice.server.entity.community.CommentResult;
import com.garrolin.libservice.server.entity.read.NovelFrame;
import com.garrolin.libservice.server.entity.read.result.AutoResult;
import com.garrolin.libservice.server.entity.read.result.ChapterResult;
import com.garrolin.libservice.server.impl.ServerApi;
import com.garrolin.libservice.server.impl.bean.CodeResult;
import com.garrolin.libservice.server.impl.bean.ListResult;
import com.garrolin.libservice.server.impl.bean.NullResult;
import com.garrolin.libservice.server.request.ChapterListRequest;
import com.garrolin.libservice.server.request.NovelRequest;
import com.garrolin.libservice.server.request.PageRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import org.json.JSONObject;

/**
 * Extends ServerApi with ReadApi as its type argument; mApi, formatParams() and applyScheduler(),
 * used by every public method below, come from that base class. Being final, it cannot be
 * subclassed to change these chains.
 */
public final class ReadApiServer extends ServerApi<ReadApi> {

    /**
     * Must stay volatile for the double-checked locking in get(): without it, another thread could
     * see a non-null reference before the constructor's writes are visible to it.
     */
    private static volatile ReadApiServer instance;

    public static ReadApiServer get() {
        // Fast path: once the instance exists, callers return it without taking the lock.
        if (instance == null) {
            // Locking on the class object lets only one thread at a time reach the creation step.
            synchronized (ReadApiServer.class) {
                // Second check under the lock: two threads can both pass the first check, and the
                // one that enters second finds the field already set, so it does not build a
                // second instance.
                if (instance == null) {
                    instance = new ReadApiServer();
                }
            }
        }
        // Every call after the first creation returns the same object.
        return instance;
    }

    @Override
    protected Class<ReadApi> createApi() {
        // Gives the base class the ReadApi class object; it must name the same interface as the
        // generic argument on the class declaration.
        return ReadApi.class;
    }

    /** 点赞请求参数转换 **/
    private Function<SegmentThumbRequest, JSONObject> addOrDeleteThumbAdapter() {
        // Builds a new object on each emission; for thumbType 1 and resourceId "r9" the result is
        // {"thumbType":1,"resourceId":"r9"}. In this adapter and the others, org.json's put
        // removes the key when the value is null, so a null getter leaves that field out.
        return request -> {
            JSONObject object = new JSONObject();
            object.put("thumbType", request.getThumbType());
            object.put("resourceId", request.getResourceId());
            return object;
        };
    }

    /** 段评创建 **/
    private Function<AddSegmentRequest, JSONObject> addSegmentAdapter() {
        // Sends the paragraph position (bookId, chapterId, paragraphIndex) together with both the
        // reply text and the quoted paragraph text, so the body carries the paragraph content and
        // not only its index.
        return request -> {
            JSONObject object = new JSONObject();
            object.put("bookId", request.getBookId());
            object.put("chapterId", request.getChapterId());
            object.put("paragraphIndex", request.getParagraphIndex());
            object.put("replyContent", request.getReplyContent());
            object.put("paragraphContent", request.getParagraphContent());
            object.put("replyType", request.getReplyType());
            object.put("levelCode", request.getLevelCode());
            return object;
        };
    }

    /** 自动购买书籍列表 **/
    private Function<PageRequest, JSONObject> autoListAdapter() {
        // Copies only the two paging fields of PageRequest; for pageNo 1 and pageSize 20 it gives
        // {"pageNo":1,"pageSize":20}.
        return request -> {
            JSONObject object = new JSONObject();
            object.put("pageNo", request.getPageNo());
            object.put("pageSize", request.getPageSize());
            return object;
        };
    }

    /** 购买章节 **/
    private Function<BuyRequest, JSONObject> buyChaptersAdapter() {
        // Names a single product with productId and a quantity with buyCount; the custom and full
        // purchase adapters below replace these with other fields.
        return request -> {
            JSONObject object = new JSONObject();
            object.put("viewType", request.getViewType());
            object.put("consumeType", request.getConsumeType());
            object.put("bookId", request.getBookId());
            object.put("productId", request.getProductId());
            object.put("buyCount", request.getBuyCount());
            return object;
        };
    }

    /** 自定义购买 **/
    private Function<CustomBuyRequest, JSONObject> buyCustomChaptersAdapter() {
        // Differs from buyChaptersAdapter by sending productIds and isCustom in place of a single
        // productId. The productIds value is put exactly as the getter returns it.
        return request -> {
            JSONObject object = new JSONObject();
            object.put("viewType", request.getViewType());
            object.put("consumeType", request.getConsumeType());
            object.put("bookId", request.getBookId());
            object.put("buyCount", request.getBuyCount());
            object.put("isCustom", request.getIsCustom());
            object.put("productIds", request.getProductIds());
            return object;
        };
    }

    /** 一键购买 **/
    private Function<BuyFullRequest, JSONObject> buyFullAdapter() {
        // Sends no product or count; which chapters are bought is left to bookId and the
        // isAllUnpaid flag.
        return request -> {
            JSONObject object = new JSONObject();
            object.put("viewType", request.getViewType());
            object.put("consumeType", request.getConsumeType());
            object.put("bookId", request.getBookId());
            object.put("isAllUnpaid", request.getIsAllUnpaid());
            return object;
        };
    }

    /** 截屏 **/
    private Function<CaptureRequest, JSONObject> captureAdapter() {
        // Puts the user id taken from the request next to the chapter text in content and the
        // isBuy/isFee flags, so all eight fields come from the request object alone.
        return request -> {
            JSONObject object = new JSONObject();
            object.put("cmUserId", request.getCmUserId());
            object.put("bookId", request.getBookId());
            object.put("chapterId", request.getChapterId());
            object.put("chapterName", request.getChapterName());
            object.put("content", request.getContent());
            object.put("isBuy", request.getIsBuy());
            object.put("isFee", request.getIsFee());
            object.put("bookName", request.getBookName());
            return object;
        };
    }

    /** 上报当前阅读章节 **/
    private Function<ChapterEndRequest, JSONObject> chapterEndAdapter() {
        // Names the chapter only through readChapterId and sends no bookId. The getters are read
        // at subscription time, so the four flags reflect the request's state then, not when
        // chapterEnd was called.
        return request -> {
            JSONObject object = new JSONObject();
            object.put("readChapterId", request.getReadChapterId());
            object.put("isFee", request.getIsFee());
            object.put("isBuy", request.getIsBuy());
            object.put("isBookMember", request.getIsBookMember());
            object.put("isUserMember", request.getIsUserMember());
            return object;
        };
    }

    /** 记录当前阅读章节 **/
    private Function<ChapterStartRequest, JSONObject> chapterStartAdapter() {
        // Sends readId together with the book and chapter ids, their names and the fee and buy
        // flags.
        return request -> {
            JSONObject object = new JSONObject();
            object.put("readId", request.getReadId());
            object.put("bookId", request.getBookId());
            object.put("chapterId", request.getChapterId());
            object.put("bookName", request.getBookName());
            object.put("chapterName", request.getChapterName());
            object.put("isFee", request.getIsFee());
            object.put("isBuy", request.getIsBuy());
            return object;
        };
    }

    /** 删除段落评论 **/
    private Function<ParaCommentRequest, JSONObject> deleteParagraphCommentAdapter() {
        // The comment id is the only field sent.
        return request -> {
            JSONObject object = new JSONObject();
            object.put("commentId", request.getCommentId());
            return object;
        };
    }

    /** 我的粉丝排名 **/
    private Function<FansMineRequest, JSONObject> fansMineAdapter() {
        // Sends bookId and countType with no paging fields, unlike fansResultAdapter, which adds
        // pageNo and pageSize to the same two keys.
        return request -> {
            JSONObject object = new JSONObject();
            object.put("bookId", request.getBookId());
            object.put("countType", request.getCountType());
            return object;
        };
    }

    /** 粉丝列表 **/
    private Function<NovelFansRequest, JSONObject> fansResultAdapter() {
        // For bookId "b1", countType 2, pageNo 1 and pageSize 10 the body is
        // {"bookId":"b1","countType":2,"pageNo":1,"pageSize":10}.
        return request -> {
            JSONObject object = new JSONObject();
            object.put("bookId", request.getBookId());
            object.put("countType", request.getCountType());
            object.put("pageNo", request.getPageNo());
            object.put("pageSize", request.getPageSize());
            return object;
        };
    }

    /** 章节列表 **/
    private Function<ChapterListRequest, JSONObject> getChaptersAdapter() {
        // Uses ChapterListRequest from the shared library package; sortType travels with the
        // paging fields and bookId.
        return request -> {
            JSONObject object = new JSONObject();
            object.put("sortType", request.getSortType());
            object.put("pageNo", request.getPageNo());
            object.put("pageSize", request.getPageSize());
            object.put("bookId", request.getBookId());
            return object;
        };
    }

    /** 获取章节内容 **/
    private Function<ReadRequest, JSONObject> getContentAdapter() {
        // Only bookId and chapterId go out; the content comes back as a ReadResult.
        return request -> {
            JSONObject object = new JSONObject();
            object.put("bookId", request.getBookId());
            object.put("chapterId", request.getChapterId());
            return object;
        };
    }

    /** 获取最新段评 **/
    private Function<SegmentNumRequest, JSONObject> getNewSegmentsAdapter() {
        // Produces the same body as getSegmentsAdapter from the same SegmentNumRequest type; the
        // two chains differ only in the mApi method they call and in their result types.
        return request -> {
            JSONObject object = new JSONObject();
            object.put("bookId", request.getBookId());
            object.put("chapterId", request.getChapterId());
            return object;
        };
    }

    /** 书籍详情 **/
    private Function<NovelRequest, JSONObject> getNovelDetailAdapter() {
        // getRecBookAdapter, getShortageAdapter and judgeAutoAdapter map a NovelRequest the same
        // way, but each is a separate lambda, so editing one does not change the others.
        return request -> {
            JSONObject object = new JSONObject();
            object.put("bookId", request.getBookId());
            object.put("bookType", request.getBookType());
            return object;
        };
    }

    /** 推荐书籍 **/
    private Function<NovelRequest, JSONObject> getRecBookAdapter() {
        // Same bookId and bookType body as the book-detail adapter.
        return request -> {
            JSONObject object = new JSONObject();
            object.put("bookId", request.getBookId());
            object.put("bookType", request.getBookType());
            return object;
        };
    }

    /** 段落评论 **/
    private Function<SegmentListRequest, JSONObject> getSegmentListAdapter() {
        // paragraphIndex limits the paged list to one paragraph of the chapter given by bookId and
        // chapterId.
        return request -> {
            JSONObject object = new JSONObject();
            object.put("bookId", request.getBookId());
            object.put("chapterId", request.getChapterId());
            object.put("paragraphIndex", request.getParagraphIndex());
            object.put("pageNo", request.getPageNo());
            object.put("pageSize", request.getPageSize());
            return object;
        };
    }

    /** 获取段评数量 **/
    private Function<SegmentNumRequest, JSONObject> getSegmentsAdapter() {
        // Same two keys as getNewSegmentsAdapter; the result is a list of SegmentNumResult.
        return request -> {
            JSONObject object = new JSONObject();
            object.put("bookId", request.getBookId());
            object.put("chapterId", request.getChapterId());
            return object;
        };
    }

    /** 待补书籍列表 **/
    private Function<NovelRequest, JSONObject> getShortageAdapter() {
        // Same NovelRequest fields as the detail and recommendation adapters.
        return request -> {
            JSONObject object = new JSONObject();
            object.put("bookId", request.getBookId());
            object.put("bookType", request.getBookType());
            return object;
        };
    }

    /** 判断书籍是否是自动订阅 **/
    private Function<NovelRequest, JSONObject> judgeAutoAdapter() {
        // Same two keys; the answer comes back as an AutoResult.
        return request -> {
            JSONObject object = new JSONObject();
            object.put("bookId", request.getBookId());
            object.put("bookType", request.getBookType());
            return object;
        };
    }

    /** 上报阅读结束信息 **/
    private Function<ReadEndRequest, JSONObject> readEndAdapter() {
        // The closing report carries readId, the end chapter id and name, and chapterCount;
        // readStartAdapter sends no readId, but this adapter does.
        return request -> {
            JSONObject object = new JSONObject();
            object.put("bookId", request.getBookId());
            object.put("readId", request.getReadId());
            object.put("endChapter", request.getEndChapter());
            object.put("endChapterName", request.getEndChapterName());
            object.put("chapterCount", request.getChapterCount());
            return object;
        };
    }

    /** 记录当前阅读信息 **/
    private Function<ReadStartRequest, JSONObject> readStartAdapter() {
        // Sends only the book and starting chapter; no session id is included.
        return request -> {
            JSONObject object = new JSONObject();
            object.put("bookId", request.getBookId());
            object.put("bookName", request.getBookName());
            object.put("startChapter", request.getStartChapter());
            object.put("startChapterName", request.getStartChapterName());
            return object;
        };
    }

    /** 举报 **/
    private Function<ReportCommentRequest, JSONObject> reportCommentAdapter() {
        // Sends the target commentId and the reportType code as the getters return them.
        return request -> {
            JSONObject object = new JSONObject();
            object.put("commentId", request.getCommentId());
            object.put("reportType", request.getReportType());
            return object;
        };
    }

    /** 赠送背包礼物 **/
    private Function<GiftBagRequest, JSONObject> sendBagAdapter() {
        // Same five keys as buyChaptersAdapter plus bagRewardType.
        return request -> {
            JSONObject object = new JSONObject();
            object.put("viewType", request.getViewType());
            object.put("consumeType", request.getConsumeType());
            object.put("bookId", request.getBookId());
            object.put("productId", request.getProductId());
            object.put("buyCount", request.getBuyCount());
            object.put("bagRewardType", request.getBagRewardType());
            return object;
        };
    }

    /** 设置自动订阅 **/
    private Function<NovelAutoRequest, JSONObject> setAutoSubscribeAdapter() {
        // Identifies the target through resourceId rather than bookId, with switchType and the
        // isOpen flag.
        return request -> {
            JSONObject object = new JSONObject();
            object.put("switchType", request.getSwitchType());
            object.put("resourceId", request.getResourceId());
            object.put("isOpen", request.getIsOpen());
            return object;
        };
    }

    /** 投票 **/
    private Function<VoteRequest, JSONObject> voteAdapter() {
        // For ticketType 1, ticketCount 3 and bookId "b1" the body is
        // {"ticketType":1,"ticketCount":3,"bookId":"b1"}.
        return request -> {
            JSONObject object = new JSONObject();
            object.put("ticketType", request.getTicketType());
            object.put("ticketCount", request.getTicketCount());
            object.put("bookId", request.getBookId());
            return object;
        };
    }

    /**
     * 点赞或取消点赞
     */
    public Observable<NullResult> addOrDeleteThumb(SegmentThumbRequest request) {
        // Nothing runs when this method is called. On subscription the adapter reads the request,
        // formatParams() transforms the JSONObject, and flatMap subscribes to what
        // mApi.addOrDeleteThumb returns for that output. A null request makes Observable.just
        // throw NullPointerException at once, and an exception inside either map reaches the
        // subscriber as onError without calling mApi.
        return Observable.just(request).map(addOrDeleteThumbAdapter())
                .map(formatParams()).flatMap(mApi::addOrDeleteThumb).compose(applyScheduler());
    }

    /**
     * 段评创建
     */
    public Observable<CommentResult> addSegment(AddSegmentRequest request) {
        // Same chain as addOrDeleteThumb; the created comment comes back as a CommentResult.
        return Observable.just(request).map(addSegmentAdapter())
                .map(formatParams()).flatMap(mApi::addSegment).compose(applyScheduler());
    }

    /**
     * 自动购买书籍列表
     */
    public Observable<AutoPurchaseResult> autoList(PageRequest request) {
        // Each new subscription repeats the adapter and the mApi.autoList call.
        return Observable.just(request).map(autoListAdapter())
                .map(formatParams()).flatMap(mApi::autoList).compose(applyScheduler());
    }

    /**
     * 购买章节
     */
    public Observable<CodeResult> buyChapters(BuyRequest request) {
        // Purchase result arrives as a CodeResult, the type shared by all four purchase and gift
        // chains.
        return Observable.just(request).map(buyChaptersAdapter())
                .map(formatParams()).flatMap(mApi::buyChapters).compose(applyScheduler());
    }

    /**
     * 自定义购买
     */
    public Observable<CodeResult> buyCustomChapters(CustomBuyRequest request) {
        // Custom purchase follows the same chain, with the productIds body built by
        // buyCustomChaptersAdapter.
        return Observable.just(request).map(buyCustomChaptersAdapter())
                .map(formatParams()).flatMap(mApi::buyCustomChapters).compose(applyScheduler());
    }

    /**
     * 一键购买
     */
    public Observable<CodeResult> buyFull(BuyFullRequest request) {
        // The body has no product id, only bookId, isAllUnpaid and the view and consume types.
        return Observable.just(request).map(buyFullAdapter())
                .map(formatParams()).flatMap(mApi::buyFull).compose(applyScheduler());
    }

    /**
     * 截屏
     */
    public Observable<NullResult> capture(CaptureRequest request) {
        // Result carries no data (NullResult); subscribers only see completion or error.
        return Observable.just(request).map(captureAdapter())
                .map(formatParams()).flatMap(mApi::capture).compose(applyScheduler());
    }

    /**
     * 上报当前阅读章节
     */
    public Observable<NullResult> chapterEnd(ChapterEndRequest request) {
        // Same empty-result pattern as capture.
        return Observable.just(request).map(chapterEndAdapter())
                .map(formatParams()).flatMap(mApi::chapterEnd).compose(applyScheduler());
    }

    /**
     * 记录当前阅读章节
     */
    public Observable<ChapterStart> chapterStart(ChapterStartRequest request) {
        // Returns a ChapterStart entity in place of an empty result.
        return Observable.just(request).map(chapterStartAdapter())
                .map(formatParams()).flatMap(mApi::chapterStart).compose(applyScheduler());
    }

    /**
     * 删除段落评论
     */
    public Observable<NullResult> deleteParagraphComment(ParaCommentRequest request) {
        // Only the comment id reaches formatParams().
        return Observable.just(request).map(deleteParagraphCommentAdapter())
                .map(formatParams()).flatMap(mApi::deleteParagraphComment).compose(applyScheduler());
    }

    /**
     * 我的粉丝排名
     */
    public Observable<RankMineResult> fansMine(FansMineRequest request) {
        // Unpaged rank lookup; the paged list is fansResult.
        return Observable.just(request).map(fansMineAdapter())
                .map(formatParams()).flatMap(mApi::fansMine).compose(applyScheduler());
    }

    /**
     * 粉丝列表
     */
    public Observable<NovelFansResult> fansResult(NovelFansRequest request) {
        // Same keys as fansMine plus the paging fields.
        return Observable.just(request).map(fansResultAdapter())
                .map(formatParams()).flatMap(mApi::fansResult).compose(applyScheduler());
    }

    /**
     * 章节列表
     */
    public Observable<ChapterResult> getChapters(ChapterListRequest request) {
        // Uses the shared library's ChapterListRequest and ChapterResult types.
        return Observable.just(request).map(getChaptersAdapter())
                .map(formatParams()).flatMap(mApi::getChapters).compose(applyScheduler());
    }

    /**
     * 获取章节内容
     */
    public Observable<ReadResult> getContent(ReadRequest request) {
        // Chapter content chain with a two-field body.
        return Observable.just(request).map(getContentAdapter())
                .map(formatParams()).flatMap(mApi::getContent).compose(applyScheduler());
    }

    /**
     * 获取最新礼物信息
     */
    public Observable<GiftResult> getGift() {
        // The empty JSONObject is created once per getGift call and reused by every subscription
        // to the returned Observable; formatParams() receives no request fields.
        return Observable.just(new JSONObject())
                .map(formatParams()).flatMap(mApi::getGift).compose(applyScheduler());
    }

    /**
     * 获取最新段评
     */
    public Observable<SegmentsResult> getNewSegments(SegmentNumRequest request) {
        // Same body as getSegments but calls mApi.getNewSegments and yields a SegmentsResult.
        return Observable.just(request).map(getNewSegmentsAdapter())
                .map(formatParams()).flatMap(mApi::getNewSegments).compose(applyScheduler());
    }

    /**
     * 书籍详情
     */
    public Observable<NovelResult> getNovelDetail(NovelRequest request) {
        // Book detail chain; the body matches getRecBook, getShortage and judgeAuto.
        return Observable.just(request).map(getNovelDetailAdapter())
                .map(formatParams()).flatMap(mApi::getNovelDetail).compose(applyScheduler());
    }

    /**
     * 推荐书籍
     */
    public Observable<RecBookResult> getRecBook(NovelRequest request) {
        // Same input type and body as getNovelDetail, different mApi method and result type.
        return Observable.just(request).map(getRecBookAdapter())
                .map(formatParams()).flatMap(mApi::getRecBook).compose(applyScheduler());
    }

    /**
     * 段落评论
     */
    public Observable<ListResult<ParaComment>> getSegmentList(SegmentListRequest request) {
        // Results arrive wrapped in a ListResult of ParaComment.
        return Observable.just(request).map(getSegmentListAdapter())
                .map(formatParams()).flatMap(mApi::getSegmentList).compose(applyScheduler());
    }

    /**
     * 获取段评数量
     */
    public Observable<ListResult<SegmentNumResult>> getSegments(SegmentNumRequest request) {
        // Each list element is a SegmentNumResult.
        return Observable.just(request).map(getSegmentsAdapter())
                .map(formatParams()).flatMap(mApi::getSegments).compose(applyScheduler());
    }

    /**
     * 待补书籍列表
     */
    public Observable<ListResult<NovelFrame>> getShortage(NovelRequest request) {
        // List elements are the shared library's NovelFrame type.
        return Observable.just(request).map(getShortageAdapter())
                .map(formatParams()).flatMap(mApi::getShortage).compose(applyScheduler());
    }

    /**
     * 音色列表
     */
    public Observable<ListResult<Voice>> getVoice() {
        // Like getGift, starts from an empty JSONObject built once per call.
        return Observable.just(new JSONObject())
                .map(formatParams()).flatMap(mApi::getVoice).compose(applyScheduler());
    }

    /**
     * 判断书籍是否是自动订阅
     */
    public Observable<AutoResult> judgeAuto(NovelRequest request) {
        // Auto-subscription check; setAutoSubscribe changes the setting through a different
        // request type.
        return Observable.just(request).map(judgeAutoAdapter())
                .map(formatParams()).flatMap(mApi::judgeAuto).compose(applyScheduler());
    }

    /**
     * 上报阅读结束信息
     */
    public Observable<NullResult> readEnd(ReadEndRequest request) {
        // Ends the reading record with the readId supplied by the caller.
        return Observable.just(request).map(readEndAdapter())
                .map(formatParams()).flatMap(mApi::readEnd).compose(applyScheduler());
    }

    /**
     * 记录当前阅读信息
     */
    public Observable<ReadStart> readStart(ReadStartRequest request) {
        // Returns a ReadStart entity to the subscriber.
        return Observable.just(request).map(readStartAdapter())
                .map(formatParams()).flatMap(mApi::readStart).compose(applyScheduler());
    }

    /**
     * 举报
     */
    public Observable<NullResult> reportComment(ReportCommentRequest request) {
        // Report result has no data.
        return Observable.just(request).map(reportCommentAdapter())
                .map(formatParams()).flatMap(mApi::reportComment).compose(applyScheduler());
    }

    /**
     * 赠送背包礼物
     */
    public Observable<CodeResult> sendBag(GiftBagRequest request) {
        // Gift from the bag shares buyChapters' body plus bagRewardType.
        return Observable.just(request).map(sendBagAdapter())
                .map(formatParams()).flatMap(mApi::sendBag).compose(applyScheduler());
    }

    /**
     * 设置自动订阅
     */
    public Observable<NullResult> setAutoSubscribe(NovelAutoRequest request) {
        // Body keys come from NovelAutoRequest, not NovelRequest.
        return Observable.just(request).map(setAutoSubscribeAdapter())
                .map(formatParams()).flatMap(mApi::setAutoSubscribe).compose(applyScheduler());
    }

    /**
     * 投票
     */
    public Observable<NullResult> vote(VoteRequest request) {
        // Last chain; as with the others, nothing is sent until subscription.
        return Observable.just(request).map(voteAdapter())
                .map(formatParams()).flatMap(mApi::vote).compose(applyScheduler());
    }
}
