/*
 * Supplies library-page data as Observables: a freshness check with no request object, and a
 * channel lookup whose request also carries a flag taken from ThemeManager.
 */
package app.home.data

import com.garrolin.apphome.ui.contract.LibraryContract
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.entity.home.ChannelResult
import com.garrolin.libservice.server.entity.home.request.ChannelRequest
import com.garrolin.libservice.server.entity.user.FreshResult
import io.reactivex.rxjava3.core.Observable
import app.state.ThemeManager

class LibraryModel : LibraryContract.IModel {

    override fun isFresh(): Observable<FreshResult> {
        val serviceApi = api(ServiceApi::class.java)
        return create { serviceApi.isFresh(it) }
    }

    override fun getChannel(channelId: String?): Observable<ChannelResult> {
        // The flag is read from ThemeManager on every call, so it reflects the theme state at call
        // time: enabled gives ChannelRequest(id, "1"), otherwise ChannelRequest(id, "0").
        val request = ChannelRequest(channelId, if (ThemeManager.getInstance().isEnabled()) "1" else "0")
        val serviceApi = api(ServiceApi::class.java)
        return create(request) { serviceApi.getChannel(it) }
    }
}
