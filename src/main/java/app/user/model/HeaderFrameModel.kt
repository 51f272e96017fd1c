/*
 * Loads a user's page, updates profile fields and lists the available header frames, each through
 * a UserApi call wrapped by create. updateUser is the only method that converts its input: it
 * turns -1 markers into nulls and other numbers into strings.
 */
package app.user.model

import com.garrolin.appuser.server.api.UserApi
import com.garrolin.appuser.server.entity.UserFrame
import com.garrolin.appuser.server.request.UpdateUserRequest
import com.garrolin.appuser.ui.contract.HeaderFrameContract
import com.garrolin.libservice.server.entity.user.UserPage
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.UserPageRequest

import io.reactivex.rxjava3.core.Observable

class HeaderFrameModel :
    HeaderFrameContract.IModel {

    /**
     * The userId goes into a UserPageRequest unchanged, even when it is null.
     */
    override fun getUserPage(userId: String?): Observable<UserPage> {
        val request = UserPageRequest(userId)
        val server = api(UserApi::class.java)
        return request.create { server.userPage(it) }
    }

    override fun updateUser(
        userId: String?,
        sex: Int,
        photoUrl: String?,
        nickname: String?,
        labels: String?,
        headerFrameId: Int
    ): Observable<NullResult> {
        // The request takes the frame id before sex, the reverse of the parameter order. For
        // either value, -1 becomes null and any other number becomes its decimal string. For
        // example, sex 2 gives "2", and headerFrameId -1 gives null.
        val request = UpdateUserRequest(
            userId,
            photoUrl,
            nickname,
            labels,
            if (headerFrameId == -1) null else headerFrameId.toString(),
            if (sex == -1) null else sex.toString()
        )
        val server = api(UserApi::class.java)
        return request.create { server.updateUser(it) }
    }

    /**
     * Frames are fetched with no request object, so the list depends on nothing the caller passes.
     */
    override fun getFrames(): Observable<ListResult<UserFrame>> {
        val server = api(UserApi::class.java)
        return create { server.getFrames(it) }
    }
}
