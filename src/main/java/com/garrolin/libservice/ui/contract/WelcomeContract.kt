/*
 * Groups the startup requests. The model loads channels, a library result, a popup ad, a link
 * result and a login-active status, each as a nullable Observable. The view has success and error
 * pairs for the link, active and popup results, plus channel and preload callbacks, goHome and a
 * message hook.
 */
package com.garrolin.libservice.ui.contract

import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.entity.LoginActive
import com.garrolin.libservice.server.entity.common.PopAd
import com.garrolin.libservice.server.entity.common.result.PopAdResult
import com.garrolin.libservice.server.entity.home.Channel
import com.garrolin.libservice.server.entity.home.ChannelResult
import com.garrolin.libservice.server.entity.home.LibraryResult
import com.garrolin.libservice.server.entity.read.BiliLink
import com.garrolin.libservice.server.entity.read.result.BiliResult
import io.reactivex.rxjava3.core.Observable

interface WelcomeContract {

    interface IModel: IBaseModel {

        /**
         * Takes a nullable String id, while getChannelResult takes an Int id.
         */
        fun getChannel(entityId: String?): Observable<ChannelResult>?

        fun biliLink(): Observable<BiliResult>?

        fun getChannelResult(entityId: Int): Observable<LibraryResult>?

        fun getAd(): Observable<PopAdResult>?

        fun loginActive(): Observable<LoginActive>?

    }

    interface IView: IBaseView {

        /**
         * Receives the requesting id, the channel list and the whole ChannelResult together. No
         * matching error callback exists.
         */
        fun onChannelList(entityId: String?, list: ArrayList<Channel>?, result: ChannelResult?)

        fun onPreloadData(moreUrl: String?, topicUrl: String?)

        fun onBiliSucc(result: BiliLink?)

        fun onBiliError()

        fun onActiveSucc(active: LoginActive?)

        fun onActiveError()

        fun onPop(ad: PopAd?)

        fun onPopError()

        fun goHome()

        fun showMessage(message: String?)
    }
    
}
