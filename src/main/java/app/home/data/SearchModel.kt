/*
 * Serves the search screen: adds a book to the shelf, loads sort options and recommendations, and
 * runs the filtered search. Each method builds one request and passes it to create, whose lambda
 * calls a ServiceApi or HomeApi method. search is where most of the work happens, turning sentinel
 * Int filters and the scope text into request fields.
 */
package app.home.data

import android.text.TextUtils
import com.garrolin.apphome.server.HomeApi
import com.garrolin.apphome.server.entity.result.SearchResult
import com.garrolin.apphome.server.entity.result.SearchTypeResult
import com.garrolin.apphome.server.request.SearchRecRequest
import com.garrolin.apphome.ui.contract.SearchContract
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.entity.home.SortParamResult
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.SearchRequest
import com.garrolin.libservice.server.request.ShelfManageRequest
import com.garrolin.libservice.server.request.SortParamsRequest
import io.reactivex.rxjava3.core.Observable

class SearchModel : SearchContract.IModel {

    override fun addShell(shell: String?): Observable<NullResult> {
        val api = api(ServiceApi::class.java)
        // The single shell id is put into a new one-element list with the fixed action "0". The
        // list is built when addShell is called, so a null shell makes shell!! throw
        // NullPointerException right away, before any Observable exists.
        return create(
            ShelfManageRequest(arrayListOf<String>().apply {
                add(shell!!)
            }, "0")
        ) {
            api.manageShell(it)
        }
    }

    override fun getSortParam(type: Int, keyword: String?): Observable<SortParamResult> {
        // The same SortParamsRequest as the preference screen, but here the caller's type fills
        // the first slot in place of a fixed 0.
        val params = SortParamsRequest(type, 1, 99, keyword)
        val api = api(ServiceApi::class.java)
        return create(params) {
            api.getSortParams(it)
        }
    }

    override fun getRec(): Observable<SearchTypeResult> {
        // Only type is set, to "3"; every other field keeps the default value of SearchRecRequest.
        val params = SearchRecRequest(type = "3")
        val api = api(HomeApi::class.java)
        return create(params) {
            api.searchRec(it)
        }
    }

    /**
     * Builds a SearchRequest from the filters and emits the result. payment, end and tag pass
     * through unchanged, and the final value is fixed at 15. For example, category -1 and
     * subCategory 4 send null and "4".
     */
    override fun search(
        searchKey: String?,
        readState: Int,
        category: Int,
        subCategory: Int,
        payment: Int,
        end: String?,
        scope: String?,
        tag: Int
    ): Observable<SearchResult> {
        // readState is sent as the rank type. The other Int filters use sentinel values:
        // category -1 and subCategory 0 mean no filter and are sent as null.
        val params = SearchRequest(
            searchKey,
            readState.toString(),
            if (category == -1) null else category.toString(),
            if (subCategory == 0) null else subCategory.toString(),
            if (TextUtils.equals(scope, "2")) {
                "2"
            } else if (TextUtils.equals(scope, "5")) {
                "5"
            } else {
                // Any scope other than "2" or "5", null included, reaches this branch and is sent
                // as null. For example, a scope of "3" is dropped.
                null
            },
            payment,
            end,
            tag,
            15
        )
        val api = api(HomeApi::class.java)
        return create(params) {
            api.search(it)
        }
    }
}
