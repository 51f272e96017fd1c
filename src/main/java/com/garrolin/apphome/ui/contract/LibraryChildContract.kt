/*
 * Contract for one library channel page. The model loads a LibraryResult for a numeric channel id.
 * The view then gets either the LibraryFrame list or the error.
 */
package com.garrolin.apphome.ui.contract

import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.entity.home.LibraryFrame
import com.garrolin.libservice.server.entity.home.LibraryResult
import io.reactivex.rxjava3.core.Observable

interface LibraryChildContract {
    interface IModel : IBaseModel {

        fun getChannelResult(channelId: Int): Observable<LibraryResult>?
    }

    interface IView : IBaseView {
        /**
         * The list is nullable, so the view has to handle a null list as well as an empty one.
         */
        fun onLibraryResult(data: ArrayList<LibraryFrame>?)

        fun onLibraryError(error: Throwable?)
    }
}
