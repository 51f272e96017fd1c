/*
 * Serves the manga reader's model contract by turning each call into one server request and
 * returning an RxJava Observable of the decoded payload. Every method follows the same path: it
 * builds a request object from its arguments, resolves either ServiceApi or ReadApi through api(),
 * then passes the request to create along with a Function whose apply sends a string-keyed
 * parameter map to one endpoint. The Function yields ServerResult of T while create returns
 * Observable of T, so the server envelope is unwrapped inside create. The class holds no fields,
 * so calls share no state and may run in any order.
 */
package app.read.model

import com.garrolin.appread.server.ReadApi
import com.garrolin.appread.server.entity.ChapterStart
import com.garrolin.appread.server.entity.ReadStart
import com.garrolin.appread.server.entity.result.NovelResult
import com.garrolin.appread.server.request.BuyRequest
import com.garrolin.appread.server.request.ChapterEndRequest
import com.garrolin.appread.server.request.ChapterStartRequest
import com.garrolin.appread.server.request.NovelAutoRequest
import com.garrolin.appread.server.request.ReadEndRequest
import com.garrolin.appread.server.request.ReadRequest
import com.garrolin.appread.server.request.ReadStartRequest
import com.garrolin.appread.ui.contract.MangaContract
import com.garrolin.libbase.server.ServerResult
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.entity.pay.ChargeResult
import com.garrolin.libservice.server.entity.read.Chapter
import com.garrolin.libservice.server.entity.read.result.AutoResult
import com.garrolin.libservice.server.entity.read.result.ChapterResult
import com.garrolin.libservice.server.entity.read.result.DiscountResult
import com.garrolin.libservice.server.entity.read.result.DownloadResult
import com.garrolin.libservice.server.entity.user.result.PaymentResult
import com.garrolin.libservice.server.impl.bean.CodeResult
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.ChapterListRequest
import com.garrolin.libservice.server.request.CreateOrderRequest
import com.garrolin.libservice.server.request.DownloadRequest
import com.garrolin.libservice.server.request.NovelRequest
import com.garrolin.libservice.server.request.ReportRequest
import com.garrolin.libservice.server.request.ShelfManageRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * Each method only assembles a request and a callback; the endpoint itself is reached only when
 * create invokes apply, which uses the api instance resolved at the start of that same method
 * call.
 */
public class MangaModel : MangaContract.IModel {
    override fun addShelf(novelId: String?): Observable<NullResult> {
        val ids: ArrayList<String> = ArrayList()
        // The !! throws NullPointerException for a null novelId before any request exists, so
        // callers must pass a real id; wrapping it in a one-element list lets a single book use
        // the list-based ShelfManageRequest.
        ids.add(novelId!!)
        // The fixed "0" is the same second argument NovelModel.addShell sends, so both models
        // build an identical shelf request for one book.
        val request: ShelfManageRequest = ShelfManageRequest(ids, "0")
        val api = api<ServiceApi>(ServiceApi::class.java)
        return this.create<NullResult>(request, object : Function<Map<String, String>, ObservableSource<ServerResult<NullResult>>> {
            public override fun apply(params: Map<String, String>): ObservableSource<ServerResult<NullResult>> {
                return api.manageShell(params)
            }
        })
    }

    /**
     * All five strings go to BuyRequest in the order received; NovelModel.buySingle is identical,
     * while NovelModel.buyChapters fills the same constructor with two fixed leading values.
     */
    override fun buySingle(novelId: String?, chapterId: String?, price: String?, allowAuto: String?, mode: String?): Observable<CodeResult> {
        val request: BuyRequest = BuyRequest(novelId, chapterId, price, allowAuto, mode)
        val api = api<ReadApi>(ReadApi::class.java)
        return this.create<CodeResult>(request, object : Function<Map<String, String>, ObservableSource<ServerResult<CodeResult>>> {
            public override fun apply(params: Map<String, String>): ObservableSource<ServerResult<CodeResult>> {
                // Single purchases post to the same buyChapters endpoint as
                // NovelModel.buyChapters, so only the request contents tell the two apart.
                return api.buyChapters(params)
            }
        })
    }

    override fun chapterEnd(chapter_id: String?, novel_id: String?, time: String?, vip: Boolean, tts: Boolean): Observable<NullResult> {
        // The parameter map is String to String, so the booleans are flattened to "1" or "0"; for
        // example vip = true and tts = false give "1" and "0" as the fourth and fifth arguments,
        // while time passes through unformatted.
        val request: ChapterEndRequest = ChapterEndRequest(chapter_id, novel_id, time, if (vip) "1" else "0", if (tts) "1" else "0")
        val api = api<ReadApi>(ReadApi::class.java)
        return this.create<NullResult>(request, object : Function<Map<String, String>, ObservableSource<ServerResult<NullResult>>> {
            public override fun apply(params: Map<String, String>): ObservableSource<ServerResult<NullResult>> {
                return api.chapterEnd(params)
            }
        })
    }

    override fun chapterStart(chapter_id: String?, loading: String?, novel_id: String?, playId: String?, subId: String?, tts: String?, vip: String?): Observable<ChapterStart> {
        // Unlike chapterEnd, vip and tts already arrive as strings and are forwarded unchanged, so
        // the caller chooses their encoding.
        val request: ChapterStartRequest = ChapterStartRequest(chapter_id, loading, novel_id, playId, subId, tts, vip)
        val api = api<ReadApi>(ReadApi::class.java)
        return this.create<ChapterStart>(request, object : Function<Map<String, String>, ObservableSource<ServerResult<ChapterStart>>> {
            public override fun apply(params: Map<String, String>): ObservableSource<ServerResult<ChapterStart>> {
                return api.chapterStart(params)
            }
        })
    }

    override fun createOrder(goods_id: String?, goods_type: String?, method: String?, price: String?): Observable<PaymentResult> {
        // CreateOrderRequest takes goods_type before goods_id and price before method, the reverse
        // of each pair in this signature, so editing either side must keep the mapping aligned.
        val request: CreateOrderRequest = CreateOrderRequest(goods_type, goods_id, price, method)
        val api = api<ServiceApi>(ServiceApi::class.java)
        return this.create<PaymentResult>(request, object : Function<Map<String, String>, ObservableSource<ServerResult<PaymentResult>>> {
            public override fun apply(params: Map<String, String>): ObservableSource<ServerResult<PaymentResult>> {
                return api.createOrder(params)
            }
        })
    }

    override fun download(novelId: String?, chapterIds: String?): Observable<DownloadResult> {
        // chapterIds is a single string, not a list, so several ids must already be joined by the
        // caller.
        val request: DownloadRequest = DownloadRequest(novelId, chapterIds)
        val api = api<ServiceApi>(ServiceApi::class.java)
        return this.create<DownloadResult>(request, object : Function<Map<String, String>, ObservableSource<ServerResult<DownloadResult>>> {
            public override fun apply(params: Map<String, String>): ObservableSource<ServerResult<DownloadResult>> {
                return api.downloadChapters(params)
            }
        })
    }

    override fun getBookDetail(novel_id: String?): Observable<NovelResult> {
        // The same one-argument NovelRequest is reused by getDiscount and judgeAuto; only the
        // endpoint chosen in apply differs.
        val request: NovelRequest = NovelRequest(novel_id)
        val api = api<ReadApi>(ReadApi::class.java)
        return this.create<NovelResult>(request, object : Function<Map<String, String>, ObservableSource<ServerResult<NovelResult>>> {
            // @Throws only declares the Throwable of RxJava's Function.apply for Java callers; in
            // Kotlin, methods with and without it behave alike.
            @Throws(Throwable::class)
            public override fun apply(params: Map<String, String>): ObservableSource<ServerResult<NovelResult>> {
                return api.getNovelDetail(params)
            }
        })
    }

    override fun getChapters(novelId: String?, pageIndex: String?, pageSize: String?, isDescend: String?): Observable<ChapterResult> {
        // The paging values are forwarded as strings with novelId first; NovelModel.getChapters
        // calls the same constructor with three fixed values before its id, so argument order
        // cannot be copied between them.
        val request: ChapterListRequest = ChapterListRequest(novelId, pageIndex, pageSize, isDescend)
        val api = api<ReadApi>(ReadApi::class.java)
        return this.create<ChapterResult>(request, object : Function<Map<String, String>, ObservableSource<ServerResult<ChapterResult>>> {
            public override fun apply(params: Map<String, String>): ObservableSource<ServerResult<ChapterResult>> {
                return api.getChapters(params)
            }
        })
    }

    override fun getChargeList(): Observable<ChargeResult> {
        val api = api<ServiceApi>(ServiceApi::class.java)
        // This create overload takes no request object, so the map apply receives comes from
        // create alone.
        return this.create<ChargeResult>(object : Function<Map<String, String>, ObservableSource<ServerResult<ChargeResult>>> {
            @Throws(Throwable::class)
            public override fun apply(params: Map<String, String>): ObservableSource<ServerResult<ChargeResult>> {
                return api.chargeList(params)
            }
        })
    }

    override fun getDiscount(novel_id: String?): Observable<DiscountResult> {
        val request: NovelRequest = NovelRequest(novel_id)
        // Discount data is read through ServiceApi, while getBookDetail and judgeAuto use ReadApi
        // with the same NovelRequest.
        val api = api<ServiceApi>(ServiceApi::class.java)
        return this.create<DiscountResult>(request, object : Function<Map<String, String>, ObservableSource<ServerResult<DiscountResult>>> {
            @Throws(Throwable::class)
            public override fun apply(params: Map<String, String>): ObservableSource<ServerResult<DiscountResult>> {
                return api.getDiscount(params)
            }
        })
    }

    override fun judgeAuto(novel_id: String?): Observable<AutoResult> {
        val request: NovelRequest = NovelRequest(novel_id)
        val api = api<ReadApi>(ReadApi::class.java)
        return this.create<AutoResult>(request, object : Function<Map<String, String>, ObservableSource<ServerResult<AutoResult>>> {
            public override fun apply(params: Map<String, String>): ObservableSource<ServerResult<AutoResult>> {
                return api.judgeAuto(params)
            }
        })
    }

    override fun readContent(chaptered: String?, novelId: String?): Observable<Chapter> {
        // The chapter id goes ahead of the novel id in ReadRequest, and the Observable emits the
        // Chapter entity itself.
        val request: ReadRequest = ReadRequest(chaptered, novelId)
        val api = api<ReadApi>(ReadApi::class.java)
        return this.create<Chapter>(request, object : Function<Map<String, String>, ObservableSource<ServerResult<Chapter>>> {
            @Throws(Throwable::class)
            public override fun apply(params: Map<String, String>): ObservableSource<ServerResult<Chapter>> {
                return api.getContent(params)
            }
        })
    }

    override fun readEnd(read_id: String?, progress_index: String?, chapter_id: String?, chapter: String?, novel_id: String?): Observable<NullResult> {
        // The five strings are forwarded in order; progress_index and chapter are also sent by
        // readStart, but read_id appears only here.
        val request: ReadEndRequest = ReadEndRequest(read_id, progress_index, chapter_id, chapter, novel_id)
        val api = api<ReadApi>(ReadApi::class.java)
        return this.create<NullResult>(request, object : Function<Map<String, String>, ObservableSource<ServerResult<NullResult>>> {
            public override fun apply(params: Map<String, String>): ObservableSource<ServerResult<NullResult>> {
                return api.readEnd(params)
            }
        })
    }

    override fun readStart(novel_id: String?, chapter_id: String?, progress_index: String?,
                                     chapter: String?): Observable<ReadStart> {
        // Four values are forwarded in order, without the read_id that readEnd adds.
        val request: ReadStartRequest = ReadStartRequest(novel_id, chapter_id, progress_index, chapter)
        val api = api<ReadApi>(ReadApi::class.java)
        return this.create<ReadStart>(request, object : Function<Map<String, String>, ObservableSource<ServerResult<ReadStart>>> {
            public override fun apply(params: Map<String, String>): ObservableSource<ServerResult<ReadStart>> {
                return api.readStart(params)
            }
        })
    }

    override fun reportChapter(resource_id: Int, content_id: Int): Observable<NullResult> {
        // The Int ids become decimal strings, so resource_id 42 and content_id 7 give "42" and
        // "7"; the fixed middle "8" is where NovelModel.reportNovel sends "7" to the same
        // ReportRequest and endpoint.
        val request: ReportRequest = ReportRequest(resource_id.toString(), "8", content_id.toString())
        val api = api<ServiceApi>(ServiceApi::class.java)
        return this.create<NullResult>(request, object : Function<Map<String, String>, ObservableSource<ServerResult<NullResult>>> {
            @Throws(Throwable::class)
            public override fun apply(params: Map<String, String>): ObservableSource<ServerResult<NullResult>> {
                return api.report(params)
            }
        })
    }

    override fun setAuto(novel_id: String?, auto_type: String?, auto_subscribe: String?): Observable<NullResult> {
        // PurchaseModel and ReadEndModel build the same request for the same endpoint; all three
        // strings pass through without checks.
        val request: NovelAutoRequest = NovelAutoRequest(novel_id, auto_type, auto_subscribe)
        val api = api<ReadApi>(ReadApi::class.java)
        return this.create<NullResult>(request, object : Function<Map<String, String>, ObservableSource<ServerResult<NullResult>>> {
            public override fun apply(params: Map<String, String>): ObservableSource<ServerResult<NullResult>> {
                return api.setAutoSubscribe(params)
            }
        })
    }
}
