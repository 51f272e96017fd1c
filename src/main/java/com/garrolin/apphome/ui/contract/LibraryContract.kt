/*
 * Contract for the library's channel tabs. The model fetches the channel list for a type string
 * and a fresh-status result. The view receives the channels, a failure, or a pair of fresh flags.
 */
package com.garrolin.apphome.ui.contract

import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.entity.home.Channel
import com.garrolin.libservice.server.entity.home.ChannelResult
import com.garrolin.libservice.server.entity.user.FreshResult
import io.reactivex.rxjava3.core.Observable

interface LibraryContract {
    interface IModel : IBaseModel {

        fun getChannel(type: String?): Observable<ChannelResult>?

        fun isFresh(): Observable<FreshResult>?
    }

    interface IView : IBaseView {
        /**
         * The type comes back beside the channels and matches getChannel's type argument, so
         * results for different types can be told apart.
         */
        fun onChannelList(type: String?, channels: ArrayList<Channel>?)

        fun onChannelsFailed(error: Throwable?)

        /**
         * Two separate flags are passed, so the view can react to each one on its own.
         */
        fun onFresh(isFresh: Boolean, isProgress: Boolean)
    }
}
