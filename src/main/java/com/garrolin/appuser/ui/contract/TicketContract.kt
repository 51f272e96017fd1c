/*
 * Fetches a TicketFolder as a nullable Observable, and the view receives either the folder, which
 * is itself nullable, or an error message string.
 */
package com.garrolin.appuser.ui.contract

import com.garrolin.appuser.server.entity.TicketFolder
import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import io.reactivex.rxjava3.core.Observable

interface TicketContract {
    interface IModel : IBaseModel {
        fun getTicket(): Observable<TicketFolder>?
    }
    interface IView : IBaseView {
        fun onTicket(ticket: TicketFolder?)
        fun onError(message: String?)
    }
}
