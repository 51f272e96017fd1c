/*
 * Implements CardContract.IModel with two UserApi requests: getCards takes no arguments, and
 * setCard sends one card id, each wrapped into an Observable by create.
 */
package app.user.model

import com.garrolin.appuser.server.api.UserApi
import com.garrolin.appuser.server.request.SetCardRequest
import com.garrolin.appuser.ui.contract.CardContract
import com.garrolin.libservice.server.entity.user.UserCard
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable

class CardModel : CardContract.IModel {

    override fun getCards(): Observable<ListResult<UserCard>> {
        val service = api(UserApi::class.java)
        return create { service.getCards(it) }
    }

    override fun setCard(cardId: Int): Observable<NullResult> {
        // The id goes into SetCardRequest and is handed to create with the lambda; the lambda
        // passes on only the value that create gives it.
        val request = SetCardRequest(cardId)
        val service = api(UserApi::class.java)
        return create(request) {
            service.setCard(it)
        }
    }

}
