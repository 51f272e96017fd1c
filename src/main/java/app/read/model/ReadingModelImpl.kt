/*
 * Turns each call of the reading screen's model contract into one network request. The calls cover
 * content, reading-progress reports, purchases, comments and replies, shelf changes, ads and
 * voices. Each method converts its arguments into a request object, sometimes adding fixed values
 * or the current theme, and gets a ReadApi or ServiceApi endpoint through api(). It returns the
 * Observable that create builds around a lambda calling that endpoint. The class has no fields, so
 * nothing is kept between calls, and any order between the start and end reports is left to the
 * caller. Several methods match MangaChaptersModelImpl line for line, but createOrder here takes
 * an extra payType and fills a five-value request.
 */
package app.read.model

import com.garrolin.appread.server.ReadApi
import com.garrolin.appread.server.entity.ChapterStart
import com.garrolin.appread.server.entity.ReadStart
import com.garrolin.appread.server.entity.reading.Voice
import com.garrolin.appread.server.entity.result.NovelResult
import com.garrolin.appread.server.entity.result.SegmentsResult
import com.garrolin.appread.server.request.AddSegmentRequest
import com.garrolin.appread.server.request.BuyFullRequest
import com.garrolin.appread.server.request.BuyRequest
import com.garrolin.appread.server.request.CaptureRequest
import com.garrolin.appread.server.request.ChapterEndRequest
import com.garrolin.appread.server.request.ChapterStartRequest
import com.garrolin.appread.server.request.NovelAutoRequest
import com.garrolin.appread.server.request.ReadEndRequest
import com.garrolin.appread.server.request.ReadRequest
import com.garrolin.appread.server.request.ReadStartRequest
import com.garrolin.appread.server.request.SegmentNumRequest
import com.garrolin.appread.ui.contract.ReadingContract
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.entity.common.AdConfig
import com.garrolin.libservice.server.entity.common.result.AdShowResult
import com.garrolin.libservice.server.entity.community.Comment
import com.garrolin.libservice.server.entity.community.CommentResult
import com.garrolin.libservice.server.entity.pay.ChargeResult
import com.garrolin.libservice.server.entity.read.Chapter
import com.garrolin.libservice.server.entity.read.result.AutoResult
import com.garrolin.libservice.server.entity.read.result.ChapterResult
import com.garrolin.libservice.server.entity.read.result.DiscountResult
import com.garrolin.libservice.server.entity.read.result.DownloadResult
import com.garrolin.libservice.server.entity.user.result.PaymentResult
import com.garrolin.libservice.server.impl.bean.CodeResult
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.AdRequest
import com.garrolin.libservice.server.request.ChapterListRequest
import com.garrolin.libservice.server.request.CommentRequest
import com.garrolin.libservice.server.request.CommentsRequest
import com.garrolin.libservice.server.request.CreateOrderRequest
import com.garrolin.libservice.server.request.DownloadRequest
import com.garrolin.libservice.server.request.NovelRequest
import com.garrolin.libservice.server.request.ReplyListRequest
import com.garrolin.libservice.server.request.ReplyRequest
import com.garrolin.libservice.server.request.ReportRequest
import com.garrolin.libservice.server.request.ShelfManageRequest
import app.state.ThemeManager
import io.reactivex.rxjava3.core.Observable

class ReadingModelImpl : ReadingContract.IModel {

    override fun addSegment(
        novelId: String?,
        chapterId: String?,
        segmentId: String?,
        parent_id: String?,
        content: String?
    ): Observable<CommentResult> {
        // All five values go in parameter order, and parent_id is forwarded unchanged. The result
        // type is CommentResult, the same as comment returns, so callers can handle both alike.
        val request = AddSegmentRequest(novelId, chapterId, segmentId, parent_id, content)
        val api = api(ReadApi::class.java)
        return create(request) { api.addSegment(it) }
    }

    override fun addShelf(novelId: String?): Observable<NullResult> {
        val list = ArrayList<String>()
        // The !! throws NullPointerException when novelId is null, before any request or endpoint
        // is created, so callers must pass a real id.
        list.add(novelId!!)
        // Wrapping the id in a list means the shelf endpoint always gets exactly one novel. The
        // second value is the fixed "0" and comes from no argument.
        val request = ShelfManageRequest(list, "0")
        val api = api(ServiceApi::class.java)
        return create(request) { api.manageShell(it) }
    }

    override fun buySingle(
        novelId: String?,
        chapterId: String?,
        segmentId: String?,
        payType: String?,
        payMethod: String?
    ): Observable<CodeResult> {
        // This is identical to buySingle in MangaChaptersModelImpl, including the ReadApi route.
        val request = BuyRequest(novelId, chapterId, segmentId, payType, payMethod)
        val api = api(ReadApi::class.java)
        return create(request) { api.buyChapters(it) }
    }

    override fun capture(
        novelId: String?,
        chapterId: String?,
        segmentId: String?,
        wh: String?,
        ww: String?,
        pageX: String?,
        pageY: String?,
        status: String?
    ): Observable<NullResult> {
        // The constructor gets status between pageX and pageY, not in parameter order. Keep that
        // order when editing either side, since every value is String? and a swap would still
        // compile.
        val request =
            CaptureRequest(novelId, chapterId, segmentId, wh, ww, pageX, status, pageY)
        val api = api(ReadApi::class.java)
        return create(request) { api.capture(it) }
    }

    override fun chapterEnd(
        novelId: String?,
        chapterId: String?,
        segmentId: String?,
        isPush: Boolean,
        isVip: Boolean
    ): Observable<NullResult> {
        // Each Boolean becomes "1" for true and "0" for false. For example, isPush = true with
        // isVip = false sends "1" then "0".
        val request = ChapterEndRequest(
            novelId,
            chapterId,
            segmentId,
            if (isPush) "1" else "0",
            if (isVip) "1" else "0"
        )
        val api = api(ReadApi::class.java)
        return create(request) { api.chapterEnd(it) }
    }

    override fun chapterStart(
        novelId: String?,
        chapterId: String?,
        segmentId: String?,
        isAuto: String?,
        style: String?,
        sort: String?,
        score: String?,
    ): Observable<ChapterStart> {
        // Unlike chapterEnd, flags such as isAuto already arrive as strings and are forwarded
        // without conversion, all seven in parameter order.
        val request =
            ChapterStartRequest(novelId, chapterId, segmentId, isAuto, style, sort, score)
        val api = api(ReadApi::class.java)
        return create(request) { api.chapterStart(it) }
    }

    override fun createOrder(
        novelId: String?,
        chapterId: String?,
        segmentId: String?,
        paySource: String?,
        payType: String?
    ): Observable<PaymentResult> {
        // In this five-value form chapterId comes before novelId, payType sits third and paySource
        // comes last. In the four-value call in MangaChaptersModelImpl, paySource takes third
        // place instead.
        val request = CreateOrderRequest(chapterId, novelId, payType, segmentId, paySource)
        val api = api(ServiceApi::class.java)
        return create(request) { api.createOrder(it) }
    }

    override fun getChapters(
        novelId: String?,
        sort: String?,
        offset: String?,
        limit: String?
    ): Observable<ChapterResult> {
        val request = ChapterListRequest(novelId, sort, offset, limit)
        val api = api(ReadApi::class.java)
        return create(request) { api.getChapters(it) }
    }

    override fun getSegmentComment(segmentId: Int, page: Int): Observable<ListResult<Comment>> {
        // The second value is read from the theme when this method runs, not when the Observable
        // is subscribed. It is 3 when ThemeManager reports night mode and 2 otherwise, while 15
        // and the trailing 2 are fixed.
        val request = CommentsRequest(
            segmentId,
            if (ThemeManager.getInstance().isNightMode()) 3 else 2,
            page,
            15,
            2
        )
        val api = api(ServiceApi::class.java)
        return create(request) { api.getComment(it) }
    }

    override fun getSegments(novelId: String?, sort: Int): Observable<SegmentsResult> {
        // sort is sent as its decimal string, so 1 becomes "1". The endpoint called is
        // getNewSegments.
        val request = SegmentNumRequest(novelId, sort.toString())
        val api = api(ReadApi::class.java)
        return create(request) { api.getNewSegments(it) }
    }

    override fun readContent(novelId: String?, segmentId: String?): Observable<Chapter> {
        val request = ReadRequest(novelId, segmentId)
        val api = api(ReadApi::class.java)
        return create(request) { api.getContent(it) }
    }

    override fun readEnd(
        novelId: String?,
        chapterId: String?,
        segmentId: String?,
        special: String?,
        status: String?
    ): Observable<NullResult> {
        // Like readStart below, this carries novel, chapter and segment ids, and it adds special
        // and status as the caller's strings.
        val request = ReadEndRequest(novelId, chapterId, segmentId, special, status)
        val api = api(ReadApi::class.java)
        return create(request) { api.readEnd(it) }
    }

    override fun readStart(
        novelId: String?,
        chapterId: String?,
        segmentId: String?,
        isReverse: String?
    ): Observable<ReadStart> {
        val request = ReadStartRequest(novelId, chapterId, segmentId, isReverse)
        val api = api(ReadApi::class.java)
        return create(request) { api.readStart(it) }
    }

    override fun reportChapter(chapterId: Int, status: Int): Observable<NullResult> {
        // Both ints are sent as decimal strings, for example chapterId 42 becomes "42".
        // reportComment uses the same endpoint and request class; only the fixed second value
        // differs, "8" here and "2" there.
        val request = ReportRequest(chapterId.toString(), "8", status.toString())
        val api = api(ServiceApi::class.java)
        return create(request) { api.report(it) }
    }

    override fun reportComment(commentId: Int, status: Int): Observable<NullResult> {
        // commentId and status are turned into strings the same way as in reportChapter.
        val request = ReportRequest(commentId.toString(), "2", status.toString())
        val api = api(ServiceApi::class.java)
        return create(request) { api.report(it) }
    }

    override fun setAuto(
        novelId: String?,
        chapterId: String?,
        segmentId: String?
    ): Observable<NullResult> {
        val request = NovelAutoRequest(novelId, chapterId, segmentId)
        val api = api(ReadApi::class.java)
        return create(request) { api.setAutoSubscribe(it) }
    }

    override fun buyFull(novelId: String?): Observable<CodeResult> {
        // Only novelId comes from the caller. The other three values are the fixed strings "2",
        // "1" and "1" in the positions shown.
        val request = BuyFullRequest("2", "1", novelId, "1")
        val api = api(ReadApi::class.java)
        return create(request) { api.buyFull(it) }
    }

    override fun comment(
        novelId: String?,
        segmentId: Int,
        content: String?
    ): Observable<CommentResult> {
        // The fourth and fifth values are always null and the last is the fixed Int 2, so only the
        // novel, segment and text change from call to call.
        val request = CommentRequest(novelId, segmentId, content, null, null, 2)
        val api = api(ServiceApi::class.java)
        return create(request) { api.comment(it) }
    }

    override fun deleteComment(segmentId: Int, commentId: Int, type: Int): Observable<NullResult> {
        // This is the two-value form of ReplyRequest; likeComment below uses the same class with a
        // third value of 2.
        val request = ReplyRequest(segmentId, commentId)
        val api = api(ServiceApi::class.java)
        return create(request) { api.deleteComment(it) }
    }

    override fun download(
        novelId: String?,
        chapterId: String?
    ): Observable<DownloadResult> {
        val request = DownloadRequest(novelId, chapterId)
        val api = api(ServiceApi::class.java)
        return create(request) { api.downloadChapters(it) }
    }

    override fun getAdConfig(): Observable<ListResult<AdConfig>> {
        val api = api(ServiceApi::class.java)
        // Like getChargeList and getVoice, this uses the create form without a request object.
        return create { api.getAdConfig(it) }
    }

    override fun getAdResult(segmentId: String?): Observable<AdShowResult> {
        // segmentId is the only input, and it is passed to the showAd endpoint unchanged.
        val request = AdRequest(segmentId)
        val api = api(ServiceApi::class.java)
        return create(request) { api.showAd(it) }
    }

    override fun getBookDetail(novelId: String?): Observable<NovelResult> {
        val request = NovelRequest(novelId)
        val api = api(ReadApi::class.java)
        // This uses the same NovelRequest shape as getDiscount and judgeAuto, but it asks ReadApi
        // for the novel's detail.
        return create(request) { api.getNovelDetail(it) }
    }

    override fun getChargeList(): Observable<ChargeResult> {
        val api = api(ServiceApi::class.java)
        return create { api.chargeList(it) }
    }

    override fun getDiscount(novelId: String?): Observable<DiscountResult> {
        val request = NovelRequest(novelId)
        val api = api(ServiceApi::class.java)
        return create(request) { api.getDiscount(it) }
    }

    override fun getReply(segmentId: Int, page: Int): Observable<ListResult<Comment>> {
        // Values go as segmentId, then page, then the fixed 15 and 2.
        val request = ReplyListRequest(segmentId, page, 15, 2)
        val api = api(ServiceApi::class.java)
        return create(request) { api.replyList(it) }
    }

    override fun getReplyByPage(segmentId: Int, page: Int): Observable<ListResult<Comment>> {
        // Here the second value is the fixed 0, page moves to third place, and 15 is last. Both
        // this method and getReply use ReplyListRequest but lay out their values differently, so
        // keep each layout when editing.
        val request = ReplyListRequest(segmentId, 0, page, 15)
        val api = api(ServiceApi::class.java)
        return create(request) { api.getReplyByPage(it) }
    }

    override fun getVoice(): Observable<ListResult<Voice>> {
        val api = api(ReadApi::class.java)
        // This takes no arguments and sends no request object, so every call asks ReadApi for the
        // same voice list.
        return create { api.getVoice(it) }
    }

    override fun judgeAuto(novelId: String?): Observable<AutoResult> {
        val request = NovelRequest(novelId)
        val api = api(ReadApi::class.java)
        return create(request) { api.judgeAuto(it) }
    }

    override fun likeComment(segmentId: Int, commentId: Int): Observable<NullResult> {
        // This is the three-value form of ReplyRequest with the fixed 2 appended, sent to
        // likeComment on ServiceApi.
        val request = ReplyRequest(segmentId, commentId, 2)
        val api = api(ServiceApi::class.java)
        return create(request) { api.likeComment(it) }
    }
}
