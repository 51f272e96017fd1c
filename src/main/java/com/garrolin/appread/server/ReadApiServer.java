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

import io.reactivex.rxjava3.core.l;
import io.reactivex.rxjava3.functions.Function;

import org.json.JSONObject;

public final class ReadApiServer extends ServerApi<ReadApi> {

    /**
     * Read without locking on the fast path in get(); volatile makes a fully built instance
     * visible to other threads once assigned.
     */
    private static volatile ReadApiServer instance;

    /**
     * Lazily creates the single shared instance with double-checked locking; every caller gets the
     * same object and so shares one mApi.
     */
    public static ReadApiServer get() {
        if (instance == null) {
            synchronized (ReadApiServer.class) {
                // Second check inside the lock, so two threads that both saw null before locking
                // still construct only one instance.
                if (instance == null) {
                    instance = new ReadApiServer();
                }
            }
        }
        return instance;
    }

    /**
     * Supplies the interface type that ServerApi builds mApi from; every endpoint below calls a
     * method of the same name on ReadApi.
     */
    @Override
    protected Class<ReadApi> createApi() {
        return ReadApi.class;
    }

    /** 点赞请求参数转换 **/
    private Function<SegmentThumbRequest, JSONObject> addOrDeleteThumbAdapter() {
        // The lambda may throw the checked JSONException from put; RxJava 3 Function.apply
        // declares Throwable, so the exception can leave the lambda without being wrapped.
        return request -> {
            JSONObject object = new JSONObject();
            object.put("thumbType", request.getThumbType());
            object.put("resourceId", request.getResourceId());
            return object;
        };
    }

    /** 段评创建 **/
    private Function<AddSegmentRequest, JSONObject> addSegmentAdapter() {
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
        return request -> {
            JSONObject object = new JSONObject();
            object.put("pageNo", request.getPageNo());
            object.put("pageSize", request.getPageSize());
            return object;
        };
    }

    /** 购买章节 **/
    private Function<BuyRequest, JSONObject> buyChaptersAdapter() {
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
        // Sends the captured content together with the user, book, chapter and paid-state fields,
        // so each report carries its full context.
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
        return request -> {
            JSONObject object = new JSONObject();
            object.put("commentId", request.getCommentId());
            return object;
        };
    }

    /** 我的粉丝排名 **/
    private Function<FansMineRequest, JSONObject> fansMineAdapter() {
        return request -> {
            JSONObject object = new JSONObject();
            object.put("bookId", request.getBookId());
            object.put("countType", request.getCountType());
            return object;
        };
    }

    /** 粉丝列表 **/
    private Function<NovelFansRequest, JSONObject> fansResultAdapter() {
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
        return request -> {
            JSONObject object = new JSONObject();
            object.put("bookId", request.getBookId());
            object.put("chapterId", request.getChapterId());
            return object;
        };
    }

    /** 获取最新段评 **/
    private Function<SegmentNumRequest, JSONObject> getNewSegmentsAdapter() {
        return request -> {
            JSONObject object = new JSONObject();
            object.put("bookId", request.getBookId());
            object.put("chapterId", request.getChapterId());
            return object;
        };
    }

    /** 书籍详情 **/
    private Function<NovelRequest, JSONObject> getNovelDetailAdapter() {
        return request -> {
            JSONObject object = new JSONObject();
            object.put("bookId", request.getBookId());
            object.put("bookType", request.getBookType());
            return object;
        };
    }

    /** 推荐书籍 **/
    private Function<NovelRequest, JSONObject> getRecBookAdapter() {
        return request -> {
            JSONObject object = new JSONObject();
            object.put("bookId", request.getBookId());
            object.put("bookType", request.getBookType());
            return object;
        };
    }

    /** 段落评论 **/
    private Function<SegmentListRequest, JSONObject> getSegmentListAdapter() {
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
        return request -> {
            JSONObject object = new JSONObject();
            object.put("bookId", request.getBookId());
            object.put("chapterId", request.getChapterId());
            return object;
        };
    }

    /** 待补书籍列表 **/
    private Function<NovelRequest, JSONObject> getShortageAdapter() {
        return request -> {
            JSONObject object = new JSONObject();
            object.put("bookId", request.getBookId());
            object.put("bookType", request.getBookType());
            return object;
        };
    }

    /** 判断书籍是否是自动订阅 **/
    private Function<NovelRequest, JSONObject> judgeAutoAdapter() {
        return request -> {
            JSONObject object = new JSONObject();
            object.put("bookId", request.getBookId());
            object.put("bookType", request.getBookType());
            return object;
        };
    }

    /** 上报阅读结束信息 **/
    private Function<ReadEndRequest, JSONObject> readEndAdapter() {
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
        return request -> {
            JSONObject object = new JSONObject();
            object.put("commentId", request.getCommentId());
            object.put("reportType", request.getReportType());
            return object;
        };
    }

    /** 赠送背包礼物 **/
    private Function<GiftBagRequest, JSONObject> sendBagAdapter() {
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
    public l<NullResult> addOrDeleteThumb(SegmentThumbRequest request) {
        // The adapter runs only when the chain is subscribed, not when this method is called, so
        // an exception from put reaches the subscriber instead of the caller.
        return l.w3(request).M3(addOrDeleteThumbAdapter())
                .M3(formatParams()).n2(mApi::addOrDeleteThumb).n0(applyScheduler());
    }

    /**
     * 段评创建
     */
    public l<CommentResult> addSegment(AddSegmentRequest request) {
        return l.w3(request).M3(addSegmentAdapter())
                .M3(formatParams()).n2(mApi::addSegment).n0(applyScheduler());
    }

    /**
     * 自动购买书籍列表
     */
    public l<AutoPurchaseResult> autoList(PageRequest request) {
        return l.w3(request).M3(autoListAdapter())
                .M3(formatParams()).n2(mApi::autoList).n0(applyScheduler());
    }

    /**
     * 购买章节
     */
    public l<CodeResult> buyChapters(BuyRequest request) {
        return l.w3(request).M3(buyChaptersAdapter())
                .M3(formatParams()).n2(mApi::buyChapters).n0(applyScheduler());
    }

    /**
     * 自定义购买
     */
    public l<CodeResult> buyCustomChapters(CustomBuyRequest request) {
        return l.w3(request).M3(buyCustomChaptersAdapter())
                .M3(formatParams()).n2(mApi::buyCustomChapters).n0(applyScheduler());
    }

    /**
     * 一键购买
     */
    public l<CodeResult> buyFull(BuyFullRequest request) {
        return l.w3(request).M3(buyFullAdapter())
                .M3(formatParams()).n2(mApi::buyFull).n0(applyScheduler());
    }

    /**
     * 截屏
     */
    public l<NullResult> capture(CaptureRequest request) {
        return l.w3(request).M3(captureAdapter())
                .M3(formatParams()).n2(mApi::capture).n0(applyScheduler());
    }

    /**
     * 上报当前阅读章节
     */
    public l<NullResult> chapterEnd(ChapterEndRequest request) {
        return l.w3(request).M3(chapterEndAdapter())
                .M3(formatParams()).n2(mApi::chapterEnd).n0(applyScheduler());
    }

    /**
     * 记录当前阅读章节
     */
    public l<ChapterStart> chapterStart(ChapterStartRequest request) {
        return l.w3(request).M3(chapterStartAdapter())
                .M3(formatParams()).n2(mApi::chapterStart).n0(applyScheduler());
    }

    /**
     * 删除段落评论
     */
    public l<NullResult> deleteParagraphComment(ParaCommentRequest request) {
        return l.w3(request).M3(deleteParagraphCommentAdapter())
                .M3(formatParams()).n2(mApi::deleteParagraphComment).n0(applyScheduler());
    }

    /**
     * 我的粉丝排名
     */
    public l<RankMineResult> fansMine(FansMineRequest request) {
        return l.w3(request).M3(fansMineAdapter())
                .M3(formatParams()).n2(mApi::fansMine).n0(applyScheduler());
    }

    /**
     * 粉丝列表
     */
    public l<NovelFansResult> fansResult(NovelFansRequest request) {
        return l.w3(request).M3(fansResultAdapter())
                .M3(formatParams()).n2(mApi::fansResult).n0(applyScheduler());
    }

    /**
     * 章节列表
     */
    public l<ChapterResult> getChapters(ChapterListRequest request) {
        return l.w3(request).M3(getChaptersAdapter())
                .M3(formatParams()).n2(mApi::getChapters).n0(applyScheduler());
    }

    /**
     * 获取章节内容
     */
    public l<ReadResult> getContent(ReadRequest request) {
        return l.w3(request).M3(getContentAdapter())
                .M3(formatParams()).n2(mApi::getContent).n0(applyScheduler());
    }

    /**
     * 获取最新礼物信息
     */
    public l<GiftResult> getGift() {
        return l.w3(new JSONObject())
                .M3(formatParams()).n2(mApi::getGift).n0(applyScheduler());
    }

    /**
     * 获取最新段评
     */
    public l<SegmentsResult> getNewSegments(SegmentNumRequest request) {
        return l.w3(request).M3(getNewSegmentsAdapter())
                .M3(formatParams()).n2(mApi::getNewSegments).n0(applyScheduler());
    }

    /**
     * 书籍详情
     */
    public l<NovelResult> getNovelDetail(NovelRequest request) {
        return l.w3(request).M3(getNovelDetailAdapter())
                .M3(formatParams()).n2(mApi::getNovelDetail).n0(applyScheduler());
    }

    /**
     * 推荐书籍
     */
    public l<RecBookResult> getRecBook(NovelRequest request) {
        return l.w3(request).M3(getRecBookAdapter())
                .M3(formatParams()).n2(mApi::getRecBook).n0(applyScheduler());
    }

    /**
     * 段落评论
     */
    public l<ListResult<ParaComment>> getSegmentList(SegmentListRequest request) {
        return l.w3(request).M3(getSegmentListAdapter())
                .M3(formatParams()).n2(mApi::getSegmentList).n0(applyScheduler());
    }

    /**
     * 获取段评数量
     */
    public l<ListResult<SegmentNumResult>> getSegments(SegmentNumRequest request) {
        return l.w3(request).M3(getSegmentsAdapter())
                .M3(formatParams()).n2(mApi::getSegments).n0(applyScheduler());
    }

    /**
     * 待补书籍列表
     */
    public l<ListResult<NovelFrame>> getShortage(NovelRequest request) {
        return l.w3(request).M3(getShortageAdapter())
                .M3(formatParams()).n2(mApi::getShortage).n0(applyScheduler());
    }

    /**
     * 音色列表
     */
    public l<ListResult<Voice>> getVoice() {
        return l.w3(new JSONObject())
                .M3(formatParams()).n2(mApi::getVoice).n0(applyScheduler());
    }

    /**
     * 判断书籍是否是自动订阅
     */
    public l<AutoResult> judgeAuto(NovelRequest request) {
        return l.w3(request).M3(judgeAutoAdapter())
                .M3(formatParams()).n2(mApi::judgeAuto).n0(applyScheduler());
    }

    /**
     * 上报阅读结束信息
     */
    public l<NullResult> readEnd(ReadEndRequest request) {
        return l.w3(request).M3(readEndAdapter())
                .M3(formatParams()).n2(mApi::readEnd).n0(applyScheduler());
    }

    /**
     * 记录当前阅读信息
     */
    public l<ReadStart> readStart(ReadStartRequest request) {
        return l.w3(request).M3(readStartAdapter())
                .M3(formatParams()).n2(mApi::readStart).n0(applyScheduler());
    }

    /**
     * 举报
     */
    public l<NullResult> reportComment(ReportCommentRequest request) {
        return l.w3(request).M3(reportCommentAdapter())
                .M3(formatParams()).n2(mApi::reportComment).n0(applyScheduler());
    }

    /**
     * 赠送背包礼物
     */
    public l<CodeResult> sendBag(GiftBagRequest request) {
        return l.w3(request).M3(sendBagAdapter())
                .M3(formatParams()).n2(mApi::sendBag).n0(applyScheduler());
    }

    /**
     * 设置自动订阅
     */
    public l<NullResult> setAutoSubscribe(NovelAutoRequest request) {
        return l.w3(request).M3(setAutoSubscribeAdapter())
                .M3(formatParams()).n2(mApi::setAutoSubscribe).n0(applyScheduler());
    }

    /**
     * 投票
     */
    public l<NullResult> vote(VoteRequest request) {
        return l.w3(request).M3(voteAdapter())
                .M3(formatParams()).n2(mApi::vote).n0(applyScheduler());
    }
}
