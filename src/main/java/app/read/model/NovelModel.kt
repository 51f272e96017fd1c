/*
 * Implements NovelContract.IModel by mapping each call to one request. A method builds a request
 * object from its arguments, often with fixed values added, resolves ServiceApi or ReadApi through
 * api(), and has create run an anonymous Function whose apply forwards the parameter map to a
 * single endpoint. create returns the payload type, so the ServerResult envelope is removed inside
 * it. Several methods repeat ones in MangaModel and ReadEndModel with the same request and
 * endpoint, while others fill shared request classes with different constants. No fields are held,
 * so calls are independent.
 */
package app.read.model

import com.garrolin.appread.server.ReadApi
import com.garrolin.appread.server.entity.result.NovelFansResult
import com.garrolin.appread.server.entity.result.NovelResult
import com.garrolin.appread.server.entity.result.RecBookResult
import com.garrolin.appread.server.request.BuyFullRequest
import com.garrolin.appread.server.request.BuyRequest
import com.garrolin.appread.server.request.NovelFansRequest
import com.garrolin.appread.ui.contract.NovelContract
import com.garrolin.libbase.server.ServerResult
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.entity.community.Blog
import com.garrolin.libservice.server.entity.pay.ChargeResult
import com.garrolin.libservice.server.entity.read.NovelFrame
import com.garrolin.libservice.server.entity.read.result.ChapterResult
import com.garrolin.libservice.server.entity.read.result.DiscountResult
import com.garrolin.libservice.server.entity.read.result.DownloadResult
import com.garrolin.libservice.server.entity.user.result.PaymentResult
import com.garrolin.libservice.server.impl.bean.CodeResult
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.ChapterListRequest
import com.garrolin.libservice.server.request.CircleBlogRequest
import com.garrolin.libservice.server.request.CreateOrderRequest
import com.garrolin.libservice.server.request.DownloadRequest
import com.garrolin.libservice.server.request.NovelRequest
import com.garrolin.libservice.server.request.ReplyRequest
import com.garrolin.libservice.server.request.ReportRequest
import com.garrolin.libservice.server.request.ShareRequest
import com.garrolin.libservice.server.request.ShelfManageRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

public class NovelModel : NovelContract.IModel {
    override fun addShell(novel_id: String?): Observable<NullResult> {
        val ids: ArrayList<String> = ArrayList()
        // The !! throws NullPointerException on a null id before anything is sent; otherwise this
        // matches MangaModel.addShelf, including the fixed "0".
        ids.add(novel_id!!)
        val request: ShelfManageRequest = ShelfManageRequest(ids, "0")
        val api = api<ServiceApi>(ServiceApi::class.java)
        return this.create<NullResult>(request, object : Function<Map<String, String>, ObservableSource<ServerResult<NullResult>>> {
            @Throws(Throwable::class)
            public override fun apply(params: Map<String, String>): ObservableSource<ServerResult<NullResult>> {
                return api.manageShell(params)
            }
        })
    }

    override fun buyChapters(chapter_id: String?, novel_id: String?, price: String?): Observable<CodeResult> {
        // BuyRequest gets "2" and "1" in its first two slots and the three arguments after them,
        // whereas buySingle puts novelId and chapterId first; both post to buyChapters, so the
        // slot order is what the server receives.
        val request: BuyRequest = BuyRequest("2", "1", chapter_id, novel_id, price)
        val api = api<ReadApi>(ReadApi::class.java)
        return this.create<CodeResult>(request, object : Function<Map<String, String>, ObservableSource<ServerResult<CodeResult>>> {
            @Throws(Throwable::class)
            public override fun apply(params: Map<String, String>): ObservableSource<ServerResult<CodeResult>> {
                return api.buyChapters(params)
            }
        })
    }

    override fun buySingle(novelId: String?, chapterId: String?, price: String?, allowAuto: String?, mode: String?): Observable<CodeResult> {
        // Same request and endpoint as MangaModel.buySingle.
        val request: BuyRequest = BuyRequest(novelId, chapterId, price, allowAuto, mode)
        val api = api<ReadApi>(ReadApi::class.java)
        return this.create<CodeResult>(request, object : Function<Map<String, String>, ObservableSource<ServerResult<CodeResult>>> {
            public override fun apply(params: Map<String, String>): ObservableSource<ServerResult<CodeResult>> {
                return api.buyChapters(params)
            }
        })
    }

    override fun buyFull(resource_id: String?): Observable<CodeResult> {
        // BuyFullRequest is built with the fixed "2" and "1" before resource_id and "1" after it,
        // and posts to the separate buyFull endpoint.
        val request: BuyFullRequest = BuyFullRequest("2", "1", resource_id, "1")
        val api = api<ReadApi>(ReadApi::class.java)
        return this.create<CodeResult>(request, object : Function<Map<String, String>, ObservableSource<ServerResult<CodeResult>>> {
            public override fun apply(params: Map<String, String>): ObservableSource<ServerResult<CodeResult>> {
                return api.buyFull(params)
            }
        })
    }

    override fun createOrder(goods_id: String?, goods_type: String?, method: String?,
                                        price: String?, goods_title: String?): Observable<PaymentResult> {
        // This five-argument CreateOrderRequest places goods_title third and sends method before
        // price, while MangaModel's four-argument form puts price before method; goods_type
        // precedes goods_id in both.
        val request: CreateOrderRequest = CreateOrderRequest(goods_type, goods_id, goods_title, method, price)
        val api = api<ServiceApi>(ServiceApi::class.java)
        return this.create<PaymentResult>(request, object : Function<Map<String, String>, ObservableSource<ServerResult<PaymentResult>>> {
            public override fun apply(params: Map<String, String>): ObservableSource<ServerResult<PaymentResult>> {
                return api.createOrder(params)
            }
        })
    }

    override fun download(novelId: String?, chapterIds: String?): Observable<DownloadResult> {
        // Same request and endpoint as MangaModel.download.
        val request: DownloadRequest = DownloadRequest(novelId, chapterIds)
        val api = api<ServiceApi>(ServiceApi::class.java)
        return this.create<DownloadResult>(request, object : Function<Map<String, String>, ObservableSource<ServerResult<DownloadResult>>> {
            public override fun apply(params: Map<String, String>): ObservableSource<ServerResult<DownloadResult>> {
                return api.downloadChapters(params)
            }
        })
    }

    override fun getBlog(id: String?, type: Int, status: Int, page: Int, size: Int): Observable<ListResult<Blog>> {
        // All five values, Ints included, go into CircleBlogRequest unchanged and are read through
        // ServiceApi.getCircleBlog; ReadEndModel.getBlog is identical.
        val request: CircleBlogRequest = CircleBlogRequest(id, type, status, page, size)
        val api = api<ServiceApi>(ServiceApi::class.java)
        return this.create<ListResult<Blog>>(request, object : Function<Map<String, String>, ObservableSource<ServerResult<ListResult<Blog>>>> {
            public override fun apply(params: Map<String, String>): ObservableSource<ServerResult<ListResult<Blog>>> {
                return api.getCircleBlog(params)
            }
        })
    }

    override fun getBookDetail(novel_id: String?): Observable<NovelResult> {
        val request: NovelRequest = NovelRequest(novel_id)
        val api = api<ReadApi>(ReadApi::class.java)
        return this.create<NovelResult>(request, object : Function<Map<String, String>, ObservableSource<ServerResult<NovelResult>>> {
            public override fun apply(params: Map<String, String>): ObservableSource<ServerResult<NovelResult>> {
                return api.getNovelDetail(params)
            }
        })
    }

    override fun getChapters(novel_id: String?): Observable<ChapterResult> {
        // Takes no paging arguments: the fixed strings "1", "1" and "9999" come before novel_id,
        // so every call sends the same constants, while MangaModel.getChapters passes
        // caller-supplied paging values.
        val request: ChapterListRequest = ChapterListRequest("1", "1", "9999", novel_id)
        val api = api<ReadApi>(ReadApi::class.java)
        return this.create<ChapterResult>(request, object : Function<Map<String, String>, ObservableSource<ServerResult<ChapterResult>>> {
            @Throws(Throwable::class)
            public override fun apply(params: Map<String, String>): ObservableSource<ServerResult<ChapterResult>> {
                return api.getChapters(params)
            }
        })
    }

    override fun getChargeList(): Observable<ChargeResult> {
        val api = api<ServiceApi>(ServiceApi::class.java)
        // Uses the same request-less create overload as MangaModel.getChargeList.
        return this.create<ChargeResult>(object : Function<Map<String, String>, ObservableSource<ServerResult<ChargeResult>>> {
            @Throws(Throwable::class)
            public override fun apply(params: Map<String, String>): ObservableSource<ServerResult<ChargeResult>> {
                return api.chargeList(params)
            }
        })
    }

    override fun getDiscount(novel_id: String?): Observable<DiscountResult> {
        // Same request and endpoint as MangaModel.getDiscount.
        val request: NovelRequest = NovelRequest(novel_id)
        val api = api<ServiceApi>(ServiceApi::class.java)
        return this.create<DiscountResult>(request, object : Function<Map<String, String>, ObservableSource<ServerResult<DiscountResult>>> {
            public override fun apply(params: Map<String, String>): ObservableSource<ServerResult<DiscountResult>> {
                return api.getDiscount(params)
            }
        })
    }

    override fun getFans(novel_id: String?): Observable<NovelFansResult> {
        // The fixed 5, 1 and 3 fill the slots that NovelFansModel.getRank fills with page_index,
        // type and its fixed 15, so every call sends the same values for them.
        val request: NovelFansRequest = NovelFansRequest(novel_id, 5, 1, 3)
        val api = api<ReadApi>(ReadApi::class.java)
        return this.create<NovelFansResult>(request, object : Function<Map<String, String>, ObservableSource<ServerResult<NovelFansResult>>> {
            public override fun apply(params: Map<String, String>): ObservableSource<ServerResult<NovelFansResult>> {
                return api.fansResult(params)
            }
        })
    }

    override fun getRec(novel_id: String?, isSubscribes: Boolean): Observable<RecBookResult> {
        // isSubscribes selects the second NovelRequest argument: true sends "2" and false sends
        // "1"; ReadEndModel.getRec uses the one-argument form instead.
        val request: NovelRequest = NovelRequest(novel_id, if (isSubscribes) "2" else "1")
        val api = api<ReadApi>(ReadApi::class.java)
        return this.create<RecBookResult>(request, object : Function<Map<String, String>, ObservableSource<ServerResult<RecBookResult>>> {
            public override fun apply(params: Map<String, String>): ObservableSource<ServerResult<RecBookResult>> {
                return api.getRecBook(params)
            }
        })
    }

    override fun getShortage(novel_id: String?): Observable<ListResult<NovelFrame>> {
        // Uses the plain single-id NovelRequest and returns a ListResult of NovelFrame from
        // ReadApi.getShortage.
        val request: NovelRequest = NovelRequest(novel_id)
        val api = api<ReadApi>(ReadApi::class.java)
        return this.create<ListResult<NovelFrame>>(request, object : Function<Map<String, String>, ObservableSource<ServerResult<ListResult<NovelFrame>>>> {
            @Throws(Throwable::class)
            public override fun apply(params: Map<String, String>): ObservableSource<ServerResult<ListResult<NovelFrame>>> {
                return api.getShortage(params)
            }
        })
    }

    override fun likeComment(id: Int, type: Int): Observable<NullResult> {
        // id and type go into ReplyRequest as Ints and are sent to ServiceApi.likeComment;
        // ReadEndModel.likeComment is the same.
        val request: ReplyRequest = ReplyRequest(id, type)
        val api = api<ServiceApi>(ServiceApi::class.java)
        return this.create<NullResult>(request, object : Function<Map<String, String>, ObservableSource<ServerResult<NullResult>>> {
            @Throws(Throwable::class)
            public override fun apply(params: Map<String, String>): ObservableSource<ServerResult<NullResult>> {
                return api.likeComment(params)
            }
        })
    }

    override fun reportNovel(resource_id: Int, content_id: Int): Observable<NullResult> {
        // Shaped like MangaModel.reportChapter, but with "7" as the fixed middle argument; the ids
        // become decimal strings, so 15 is sent as "15".
        val request: ReportRequest = ReportRequest(resource_id.toString(), "7", content_id.toString())
        val api = api<ServiceApi>(ServiceApi::class.java)
        return this.create<NullResult>(request, object : Function<Map<String, String>, ObservableSource<ServerResult<NullResult>>> {
            @Throws(Throwable::class)
            public override fun apply(params: Map<String, String>): ObservableSource<ServerResult<NullResult>> {
                return api.report(params)
            }
        })
    }

    override fun share(novel_id: Int): Observable<NullResult> {
        // novel_id is an Int here, unlike the String ids elsewhere in this class, and goes into
        // ShareRequest as it is.
        val request: ShareRequest = ShareRequest(novel_id)
        val api = api<ServiceApi>(ServiceApi::class.java)
        return this.create<NullResult>(request, object : Function<Map<String, String>, ObservableSource<ServerResult<NullResult>>> {
            public override fun apply(params: Map<String, String>): ObservableSource<ServerResult<NullResult>> {
                return api.share(params)
            }
        })
    }
}
