/*
 * Reads a paged AutoPurchaseResult list from ReadApi.autoList and updates a book's setting through
 * setAutoSubscribe. Each method builds its request, resolves ReadApi through api() and lets create
 * run a Function that calls the endpoint. No state is kept between calls.
 */
package app.read.model

import com.garrolin.appread.server.ReadApi
import com.garrolin.appread.server.entity.result.AutoPurchaseResult
import com.garrolin.appread.server.request.NovelAutoRequest
import com.garrolin.appread.ui.contract.PurchaseContract
import com.garrolin.libbase.server.ServerResult
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.PageRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

public class PurchaseModel : PurchaseContract.IModel {
    override fun getAuto(page: Int): Observable<AutoPurchaseResult> {
        // The page number is the only value passed; no page size is set here.
        val request: PageRequest = PageRequest(page)
        val api = api<ReadApi>(ReadApi::class.java)
        return this.create<AutoPurchaseResult>(request, object : Function<Map<String, String>, ObservableSource<ServerResult<AutoPurchaseResult>>> {
            @Throws(Throwable::class)
            public override fun apply(params: Map<String, String>): ObservableSource<ServerResult<AutoPurchaseResult>> {
                return api.autoList(params)
            }
        })
    }

    override fun setAuto(novel_id: String?, auto_type: String?, auto_subscribe: String?): Observable<NullResult> {
        // Same request and endpoint as setAuto in MangaModel and ReadEndModel; the three strings
        // pass through without checks.
        val request: NovelAutoRequest = NovelAutoRequest(novel_id, auto_type, auto_subscribe)
        val api = api<ReadApi>(ReadApi::class.java)
        return this.create<NullResult>(request, object : Function<Map<String, String>, ObservableSource<ServerResult<NullResult>>> {
            @Throws(Throwable::class)
            public override fun apply(params: Map<String, String>): ObservableSource<ServerResult<NullResult>> {
                return api.setAutoSubscribe(params)
            }
        })
    }
}
