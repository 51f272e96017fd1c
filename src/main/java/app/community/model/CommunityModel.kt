/*
 * Fetches the community channel list from CommunityApi and third-party info from ServiceApi.
 * Neither call takes any arguments.
 */
package app.community.model

import com.garrolin.appcommunity.server.CommunityApi
import com.garrolin.appcommunity.server.entity.CommunityChannel
import com.garrolin.appcommunity.ui.contract.CommunityContract
import com.garrolin.libservice.server.api.ServiceApi
import com.garrolin.libservice.server.entity.user.result.ThirdResult
import com.garrolin.libservice.server.impl.bean.ListResult
import io.reactivex.rxjava3.core.Observable

class CommunityModel : CommunityContract.IModel {

    /**
     * No request object is built here; the argument-less form of create gets only the endpoint
     * reference.
     */
    override fun getChannel(): Observable<ListResult<CommunityChannel>> =
        create(
            api(CommunityApi::class.java)::getChannel
        )

    override fun getThirdInfo(): Observable<ThirdResult> = create(
        api(ServiceApi::class.java)::getThirdInfo
    )

}
