/*
 * Wraps three token-based logins as Observables that all emit LoginResult. Each method puts the
 * single token into its own request type (QQRequest, WXRequest or VerifyRequest) and hands it to
 * create, whose lambda calls the matching ServiceApi login method.
 */
package app.account.data

import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.entity.user.result.LoginResult
import com.garrolin.libservice.server.request.QQRequest
import com.garrolin.libservice.server.request.VerifyRequest
import com.garrolin.libservice.server.request.WXRequest
import com.garrolin.libservice.ui.contract.FastContract
import io.reactivex.rxjava3.core.Observable

class FastLoginModel : FastContract.IModel {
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
     * verify sends its token to loginVerify and yields the same LoginResult type as the two other
     * logins, so a caller can handle all three results alike.
     */
    override fun verify(token: String?): Observable<LoginResult> {
        val api = api(ServiceApi::class.java)
        return create(VerifyRequest(token)) {
            api.loginVerify(it)
        }
    }
}
