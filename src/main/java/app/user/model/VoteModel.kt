/*
 * Fetches one page of vote records from UserApi.voteRecord.
 */
package app.user.model

import com.garrolin.appuser.server.api.UserApi
import com.garrolin.appuser.server.entity.VoteRecord
import com.garrolin.appuser.ui.contract.VoteContract
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.request.PageRequest

import io.reactivex.rxjava3.core.Observable

class VoteModel : VoteContract.IModel {
    override fun voteRecords(page: Int): Observable<ListResult<VoteRecord>> {
        // Unlike the one-argument PageRequest in ConsumeModel, this one passes a fixed 20 as its
        // second value.
        return create(PageRequest(page, 20), api(UserApi::class.java)::voteRecord)
    }
}
