/*
 * Implements SettingContract.IModel with one request: logout puts the phone into a LogoutRequest
 * and sends it to UserApi.logout through create.
 */
package app.user.model

import com.garrolin.appuser.server.api.UserApi
import com.garrolin.appuser.server.request.LogoutRequest
import com.garrolin.appuser.ui.contract.SettingContract
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable

class SettingModel : SettingContract.IModel {

    override fun logout(phone: String?): Observable<NullResult> {
        // A null phone is not rejected here; it goes into the request as is.
        val request = LogoutRequest(phone)
        val service = api(UserApi::class.java)
        return create(request) {
            service.logout(it)
        }
    }


}
