/*
 * Implements AboutContract.IModel with one request: getUpdate gets a ServiceApi service from api
 * and lets create wrap a lambda that forwards its argument to getUpdate.
 */
package app.user.model

import com.garrolin.appuser.ui.contract.AboutContract
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.entity.common.result.UpdateResult
import io.reactivex.rxjava3.core.Observable

class AboutModel : AboutContract.IModel {

    override fun getUpdate(): Observable<UpdateResult> {
        val service = api(ServiceApi::class.java)
        return create { service.getUpdate(it) }
    }

}
