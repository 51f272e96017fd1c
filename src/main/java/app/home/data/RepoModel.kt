/*
 * Loads the filter options and the filtered list for the repository screen from HomeApi. getParams
 * fetches the choices, and getRepo turns the single repordType into three separate request flags
 * before building a RepoRequest. Both hand their request to create, whose lambda calls the HomeApi
 * method.
 */
package app.home.data

import com.garrolin.apphome.server.HomeApi
import com.garrolin.apphome.server.entity.result.RepoParamResult
import com.garrolin.apphome.server.entity.result.RepoResult
import com.garrolin.apphome.server.request.RepoParamRequest
import com.garrolin.apphome.server.request.RepoRequest
import com.garrolin.apphome.ui.contract.RepoContract
import io.reactivex.rxjava3.core.Observable

class RepoModel : RepoContract.IModel {

    override fun getParams(keyword: String?): Observable<RepoParamResult> {
        // The first field is always null and the 1 and 99 are fixed; only the keyword comes from
        // the caller.
        val params =
            RepoParamRequest(
                null,
                keyword,
                1,
                99
            )
        val api = api(HomeApi::class.java)
        return create(params) {
            api.repoParams(it)
        }
    }

    override fun getRepo(
        sex: String?,
        channel: String?,
        deputy: String?,
        tag: String?,
        keyword: String?,
        keywordType: String?,
        repordType: String?,
        orderType: String?,
        page: Int
    ): Observable<RepoResult> {
        var newOrder: String? = null
        var newRecom: String? = null
        var newFinish: String? = null
        // repordType sets at most one of the three flags. "0" and "1" go into newOrder as "0" and
        // "1", "2" sets newRecom to "1", and "3" sets newFinish to "1". Any other value, or null,
        // leaves all three null.
        when (repordType) {
            //综合默认
            "0" -> {
                newOrder = "0"
            }
            "1" -> {
                newOrder = "1"
            }
            //推荐的
            "2" -> {
                newRecom = "1"
            }
            //完结的
            "3" -> {
                newFinish = "1"
            }
        }
        // Tracing "2": newOrder and newFinish stay null and newRecom is "1". orderType is sent as
        // well, separate from newOrder. The page number comes from the caller and the value after
        // it is fixed at 15.
        val params = RepoRequest(
            sex,
            channel,
            deputy,
            tag,
            keyword,
            keywordType,
            newOrder,
            orderType,
            newRecom,
            newFinish,
            page,
            15
        )
        val api = api(HomeApi::class.java)
        return create(params) {
            api.filterRepo(it)
        }
    }

}
