/*
 * Implements ReadEndContract.IModel by pairing each method with one endpoint on ServiceApi or
 * ReadApi. A method builds a request, resolves the API through api() and hands both to create,
 * whose Function forwards the parameter map. Most methods mirror ones in NovelModel; getFans sends
 * other fixed numbers, and getRec leaves out the subscription flag. No fields are kept, so calls
 * can run in any order.
 */
package app.read.model

import com.garrolin.appread.server.ReadApi
import com.garrolin.appread.server.entity.result.NovelFansResult
import com.garrolin.appread.server.entity.result.NovelResult
import com.garrolin.appread.server.entity.result.RecBookResult
import com.garrolin.appread.server.request.NovelAutoRequest
import com.garrolin.appread.server.request.NovelFansRequest
import com.garrolin.appread.ui.contract.ReadEndContract
import com.garrolin.libbase.server.ServerResult
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.entity.community.Blog
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.CircleBlogRequest
import com.garrolin.libservice.server.request.NovelRequest
import com.garrolin.libservice.server.request.ReplyRequest
import com.garrolin.libservice.server.request.ShareRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

public class ReadEndModel : ReadEndContract.IModel {
    override fun getBlog(id: String?, type: Int, status: Int, page: Int, size: Int): Observable<ListResult<Blog>> {
        // Same request and endpoint as NovelModel.getBlog.
        val request: CircleBlogRequest = CircleBlogRequest(id, type, status, page, size)
        val api = api<ServiceApi>(ServiceApi::class.java)
        return this.create<ListResult<Blog>>(request, object : Function<Map<String, String>, ObservableSource<ServerResult<ListResult<Blog>>>> {
            public override fun apply(params: Map<String, String>): ObservableSource<ServerResult<ListResult<Blog>>> {
                return api.getCircleBlog(params)
            }
        })
    }

    override fun setAuto(novel_id: String?, auto_type: String?, auto_subscribe: String?): Observable<NullResult> {
        // Same request and endpoint as setAuto in MangaModel and PurchaseModel.
        val request: NovelAutoRequest = NovelAutoRequest(novel_id, auto_type, auto_subscribe)
        val api = api<ReadApi>(ReadApi::class.java)
        return this.create<NullResult>(request, object : Function<Map<String, String>, ObservableSource<ServerResult<NullResult>>> {
            public override fun apply(params: Map<String, String>): ObservableSource<ServerResult<NullResult>> {
                return api.setAutoSubscribe(params)
            }
        })
    }

    override fun getDetail(novel_id: String?): Observable<NovelResult> {
        // The method name differs, but the request and endpoint match getBookDetail in MangaModel
        // and NovelModel.
        val request: NovelRequest = NovelRequest(novel_id)
        val api = api<ReadApi>(ReadApi::class.java)
        return this.create<NovelResult>(request, object : Function<Map<String, String>, ObservableSource<ServerResult<NovelResult>>> {
            @Throws(Throwable::class)
            public override fun apply(params: Map<String, String>): ObservableSource<ServerResult<NovelResult>> {
                return api.getNovelDetail(params)
            }
        })
    }

    override fun getFans(novel_id: String?): Observable<NovelFansResult> {
        // Sends 1 and 1 in the slots NovelFansModel.getRank uses for page_index and type, and
        // 99999 where getRank sends 15, so this call carries a far larger value in that slot.
        val request: NovelFansRequest = NovelFansRequest(novel_id, 1, 1, 99999)
        val api = api<ReadApi>(ReadApi::class.java)
        return this.create<NovelFansResult>(request, object : Function<Map<String, String>, ObservableSource<ServerResult<NovelFansResult>>> {
            public override fun apply(params: Map<String, String>): ObservableSource<ServerResult<NovelFansResult>> {
                return api.fansResult(params)
            }
        })
    }

    override fun getRec(novel_id: String?): Observable<RecBookResult> {
        // The one-argument NovelRequest sends no "1" or "2" flag, unlike NovelModel.getRec.
        val request: NovelRequest = NovelRequest(novel_id)
        val api = api<ReadApi>(ReadApi::class.java)
        return this.create<RecBookResult>(request, object : Function<Map<String, String>, ObservableSource<ServerResult<RecBookResult>>> {
            public override fun apply(params: Map<String, String>): ObservableSource<ServerResult<RecBookResult>> {
                return api.getRecBook(params)
            }
        })
    }

    override fun likeComment(id: Int, type: Int): Observable<NullResult> {
        // Same ReplyRequest and endpoint as NovelModel.likeComment.
        val request: ReplyRequest = ReplyRequest(id, type)
        val api = api<ServiceApi>(ServiceApi::class.java)
        return this.create<NullResult>(request, object : Function<Map<String, String>, ObservableSource<ServerResult<NullResult>>> {
            @Throws(Throwable::class)
            public override fun apply(params: Map<String, String>): ObservableSource<ServerResult<NullResult>> {
                return api.likeComment(params)
            }
        })
    }

    override fun share(novel_id: Int): Observable<NullResult> {
        // Takes an Int id like NovelModel.share and sends the same ShareRequest.
        val request: ShareRequest = ShareRequest(novel_id)
        val api = api<ServiceApi>(ServiceApi::class.java)
        return this.create<NullResult>(request, object : Function<Map<String, String>, ObservableSource<ServerResult<NullResult>>> {
            public override fun apply(params: Map<String, String>): ObservableSource<ServerResult<NullResult>> {
                return api.share(params)
            }
        })
    }
}
