/*
 * Reads and writes reading preferences through ServiceApi. Two of the writers build the same
 * PreferRequest shape, where the value goes in the first or second slot with a marker "1" or "2".
 * getSortParam loads the options and getPrefer loads the stored choices.
 */
package app.account.data

import android.text.TextUtils
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.entity.home.PreferResult
import com.garrolin.libservice.server.entity.home.SortParamResult
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.PreferRequest
import com.garrolin.libservice.server.request.SexPreferRequest
import com.garrolin.libservice.server.request.SortParamsRequest
import com.garrolin.libservice.ui.contract.PreferContract
import io.reactivex.rxjava3.core.Observable

class PreferModel : PreferContract.IModel {
    override fun getSortParam(keyword: String?): Observable<SortParamResult> {
        // The first slot is fixed at 0 here, while the search screen passes its type there. The 1
        // and 99 are fixed and only the keyword varies.
        val params = SortParamsRequest(0, 1, 99, keyword)
        val api = api(ServiceApi::class.java)
        return create(params) {
            api.getSortParams(it)
        }
    }

    override fun setNovelPrefer(value: String?, add: Boolean): Observable<NullResult> {
        // With add true the value fills the first slot with marker "1". With add false it fills
        // the second slot with marker "2", so a value is never sent in both slots.
        val params = if (add) PreferRequest(value, null, "1")
        else PreferRequest(null, value, "2")
        val api = api(ServiceApi::class.java)
        return create(params) {
            api.setPrefer(it)
        }
    }

    override fun setSexPrefer(value: String?): Observable<NullResult> {
        val params = SexPreferRequest(value)
        val api = api(ServiceApi::class.java)
        return create(params) {
            api.setSexPrefer(it)
        }
    }

    override fun setPrefer(value: String?, tag: String?): Observable<NullResult> {
        // Builds the same two forms as setNovelPrefer, but picks the form by tag text.
        // TextUtils.equals treats null as unequal, so tag "1" selects the first form and any other
        // tag, including null or "3", falls to the second.
        val params = if (TextUtils.equals(tag, "1")) PreferRequest(value, null, "1")
        else PreferRequest(null, value, "2")
        val api = api(ServiceApi::class.java)
        return create(params) {
            api.setPrefer(it)
        }
    }

    override fun getPrefer(): Observable<PreferResult> {
        val api = api(ServiceApi::class.java)
        // getPrefer has no arguments, so create is called with only the lambda and no request
        // object.
        return create { api.getPrefer(it) }
    }
}
