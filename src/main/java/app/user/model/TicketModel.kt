/*
 * Loads the ticket folder from UserApi.ticketFolder. That endpoint takes no request, so the
 * one-argument form of create is used.
 */
package app.user.model

import com.garrolin.appuser.server.api.UserApi
import com.garrolin.appuser.server.entity.TicketFolder
import com.garrolin.appuser.ui.contract.TicketContract

import io.reactivex.rxjava3.core.Observable

class TicketModel : TicketContract.IModel {
    override fun getTicket(): Observable<TicketFolder> {
        return create(api(UserApi::class.java)::ticketFolder)
    }
}
