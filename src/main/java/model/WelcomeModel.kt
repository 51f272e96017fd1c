/*
 * Builds the start screen's request streams. Each method gets a ServiceApi through api and hands
 * create a request, or none, together with the matching ServiceApi call, returning the Observable
 * that create makes. Nothing here subscribes or picks threads; that is left to the subscriber.
 */
package model

import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.entity.LoginActive
import com.garrolin.libservice.server.entity.common.result.PopAdResult
import com.garrolin.libservice.server.entity.home.ChannelResult
import com.garrolin.libservice.server.entity.home.LibraryResult
import com.garrolin.libservice.server.entity.home.request.ChannelRequest
import com.garrolin.libservice.server.entity.home.request.LibraryRequest
import com.garrolin.libservice.server.entity.read.result.BiliResult
import com.garrolin.libservice.server.request.PopRequest
import com.garrolin.libservice.ui.contract.WelcomeContract
import io.reactivex.rxjava3.core.Observable
import app.state.ThemeManager

/**
 * The start's calls: the book city's channels and first channel's regions (preloaded), the promoted
 * book, the splash pop-up and the device's activation.
 */
class WelcomeModel : WelcomeContract.IModel {

    override fun getChannel(entityId: String?): Observable<ChannelResult> {
        val api = api(ServiceApi::class.java)
        // The second value is "1" in young mode and "0" otherwise. It is read at call time, so a
        // mode switch applies from the next request on.
        return create(ChannelRequest(entityId, if (ThemeManager.getInstance().isYoungMode()) "1" else "0")) { api.getChannel(it) }
    }

    override fun biliLink(): Observable<BiliResult> {
        val api = api(ServiceApi::class.java)
        // No request object: this form of create takes only the call, as loginActive does too.
        return create { api.biliLink(it) }
    }

    override fun getChannelResult(entityId: Int): Observable<LibraryResult> {
        val api = api(ServiceApi::class.java)
        // The channel id goes with the fixed values 1 and 15, which callers cannot change.
        return create(LibraryRequest(entityId, 1, 15)) { api.getChannelData(it) }
    }

    /** The splash pop-up (page type 0, the start). */
    override fun getAd(): Observable<PopAdResult> {
        val api = api(ServiceApi::class.java)
        return create(PopRequest(0)) { api.getPop(it) }
    }

    override fun loginActive(): Observable<LoginActive> {
        val api = api(ServiceApi::class.java)
        return create { api.loginActive(it) }
    }
}
