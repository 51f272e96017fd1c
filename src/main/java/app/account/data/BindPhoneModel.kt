/*
 * Wraps three phone-binding server calls as Observables. Each method builds a request from its
 * arguments and passes it to create, whose lambda forwards create's argument to one ServiceApi
 * method. getCode sends phone and type, while verifyPhone and bindPhone both send a
 * BindPhoneRequest of phone and code.
 */
package app.account.data

import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.BindPhoneRequest
import com.garrolin.libservice.server.request.PhoneCodeRequest
import com.garrolin.libservice.ui.contract.BindPhoneContract
import io.reactivex.rxjava3.core.Observable

class BindPhoneModel : BindPhoneContract.IModel {
    override fun getCode(phone: String?, type: String?): Observable<NullResult> {
        // The ServiceApi is obtained through api on every call rather than kept in a field, so the
        // model holds no state between calls.
        val api = api(ServiceApi::class.java)
        return create(PhoneCodeRequest(phone, type)) {
            api.getCode(it)
        }
    }

    /**
     * verifyPhone and bindPhone build identical requests and differ only in the endpoint they
     * call, so their arguments must stay in the same phone, code order.
     */
    override fun verifyPhone(phone: String?, code: String?): Observable<NullResult> {
        val api = api(ServiceApi::class.java)
        return create(BindPhoneRequest(phone, code)) {
            api.verifyPhone(it)
        }
    }

    override fun bindPhone(phone: String?, code: String?): Observable<NullResult> {
        val api = api(ServiceApi::class.java)
        return create(BindPhoneRequest(phone, code)) {
            api.bindPhone(it)
        }
    }
}
