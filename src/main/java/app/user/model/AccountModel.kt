/*
 * Implements AccountContract.IModel with one request: getUserAccount gets a ServiceApi service
 * from api and lets create wrap a lambda that forwards its argument to getAccount.
 */
package app.user.model

import com.garrolin.appuser.ui.contract.AccountContract
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.entity.user.result.AccountResult
import io.reactivex.rxjava3.core.Observable

class AccountModel : AccountContract.IModel {

    override fun getUserAccount(): Observable<AccountResult> {
        val service = api(ServiceApi::class.java)
        return create { service.getAccount(it) }
    }

}
