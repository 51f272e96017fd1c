/*
 * Submits user feedback by passing the caller's SuggestRequest, even a null one, unchanged with
 * UserApi.suggest to create. Nothing is checked or altered here.
 */
package app.user.model

import com.garrolin.appuser.server.api.UserApi
import com.garrolin.appuser.server.request.SuggestRequest
import com.garrolin.appuser.ui.contract.SuggestContract
import com.garrolin.libservice.server.impl.bean.NullResult

import io.reactivex.rxjava3.core.Observable

class SuggestModel : SuggestContract.IModel {
    override fun suggest(request: SuggestRequest?): Observable<NullResult> {
        return create(request, api(UserApi::class.java)::suggest)
    }

}
