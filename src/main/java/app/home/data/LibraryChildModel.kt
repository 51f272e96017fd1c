/*
 * Builds a library request for one channel type and turns the ServiceApi channel-data call into an
 * Observable through create.
 */
package app.home.data

import com.garrolin.apphome.ui.contract.LibraryChildContract
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.entity.home.LibraryResult
import com.garrolin.libservice.server.entity.home.request.LibraryRequest
import io.reactivex.rxjava3.core.Observable

class LibraryChildModel : LibraryChildContract.IModel {

    override fun getChannelResult(type: Int) : Observable<LibraryResult>{
        // Only the type varies; 1 and 100 are fixed for every type, so getChannelResult(4) builds
        // LibraryRequest(4, 1, 100).
        val request = LibraryRequest(type, 1, 100)
        val serviceApi = api(ServiceApi::class.java)
        return create(request) { serviceApi.getChannelData(it) }
    }
}
