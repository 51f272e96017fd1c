/*
 * Reads the account's third-party info from ServiceApi and binds WX or QQ accounts through
 * UserApi. Each bind call wraps the given code in its own request type.
 */
package app.user.model

import com.garrolin.appuser.server.api.UserApi
import com.garrolin.appuser.ui.contract.InfoContract
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.entity.user.result.ThirdResult
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.QQRequest
import com.garrolin.libservice.server.request.WXRequest

import io.reactivex.rxjava3.core.Observable

class InfoModel : InfoContract.IModel {
    override fun getInfo(): Observable<ThirdResult> {
        // getThirdInfo takes no request, so the one-argument form of create is used.
        return create(api(ServiceApi::class.java)::getThirdInfo)
    }

    override fun bindWx(code: String?): Observable<NullResult> {
        // code may be null and is wrapped in WXRequest as it is; bindQQ does the same with
        // QQRequest.
        return create(WXRequest(code), api(UserApi::class.java)::bindWx)
    }

    override fun bindQQ(code: String?): Observable<NullResult> {
        return create(QQRequest(code), api(UserApi::class.java)::bindQQ)
    }


}
