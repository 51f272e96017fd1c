/*
 * Supplies the login screen with QQ and WX token logins and the phone code request, each returned
 * as an Observable. Every method wraps its arguments in one request object and passes it to
 * create, whose lambda calls the matching ServiceApi method. Nothing is cached, so each call makes
 * a fresh request.
 */
package app.account.data

import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.entity.user.result.LoginResult
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.PhoneCodeRequest
import com.garrolin.libservice.server.request.QQRequest
import com.garrolin.libservice.server.request.WXRequest
import com.garrolin.libservice.ui.contract.LoginContract
import io.reactivex.rxjava3.core.Observable

class LoginModel : LoginContract.IModel {
    override fun loginQQ(token: String?): Observable<LoginResult> {
        val api = api(ServiceApi::class.java)
        return create(QQRequest(token)) {
            api.loginQQ(it)
        }
    }

    override fun loginWx(token: String?): Observable<LoginResult> {
        val api = api(ServiceApi::class.java)
        return create(WXRequest(token)) {
            api.loginWx(it)
        }
    }

    /**
     * Phone and type go into PhoneCodeRequest unchanged. A null in either is not checked here and
     * is passed on as it is, so any validation has to happen before this call.
     */
    override fun getCode(phone: String?, type: String?): Observable<NullResult> {
        val api = api(ServiceApi::class.java)
        return create(PhoneCodeRequest(phone, type)) {
            api.getCode(it)
        }
    }
}
