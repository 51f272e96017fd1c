/*
 * Backs a phone login by code as two steps: getCode asks for a code with a PhoneCodeRequest, then
 * loginPhone sends the phone and that code in a LoginPhoneRequest and emits a LoginResult. Both
 * methods pass their request to create, whose lambda calls the ServiceApi.
 */
package app.account.data

import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.entity.user.result.LoginResult
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.LoginPhoneRequest
import com.garrolin.libservice.server.request.PhoneCodeRequest
import com.garrolin.libservice.ui.contract.PhoneCodeContract
import io.reactivex.rxjava3.core.Observable

class PhoneCodeModel : PhoneCodeContract.IModel {
    override fun getCode(phone: String?, type: String?): Observable<NullResult> {
        val api = api(ServiceApi::class.java)
        return create(PhoneCodeRequest(phone, type)) {
            api.getCode(it)
        }
    }

    /**
     * Only the phone and code are sent here. The code comes from the caller, so getCode is
     * expected to have been called first.
     */
    override fun loginPhone(phone: String?, code: String?): Observable<LoginResult> {
        val api = api(ServiceApi::class.java)
        return create(LoginPhoneRequest(phone, code)) {
            api.loginPhone(it)
        }
    }
}
