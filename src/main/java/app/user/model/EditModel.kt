/*
 * Backs the profile edit screen. updateUser sends the edited fields through UserApi.updateUser,
 * and getUserPage loads a user's page by id through UserApi.userPage. The two calls keep no shared
 * state in this class, so they can be made in either order.
 */
package app.user.model

import com.garrolin.appuser.server.api.UserApi
import com.garrolin.appuser.server.request.UpdateUserRequest
import com.garrolin.appuser.ui.contract.EditContract
import com.garrolin.libservice.server.entity.user.UserPage
import com.garrolin.libservice.server.impl.bean.NullResult
import com.garrolin.libservice.server.request.UserPageRequest

import io.reactivex.rxjava3.core.Observable

class EditModel : EditContract.IModel {
    override fun updateUser(
        userName: String?,
        sex: Int,
        userDesc: String?,
        avatar: String?,
        birthDay: String?,
        age: Int
    ): Observable<NullResult> {
        // This uses the same mapping as EditInfoModel: an age or sex of -1 becomes null and other
        // values become strings. Age comes before sex in the request.
        return create(
            UpdateUserRequest(
                userName,
                userDesc,
                avatar,
                birthDay,
                if (age == -1) null else age.toString(),
                if (sex == -1) null else sex.toString()
            ),
            api(UserApi::class.java)::updateUser
        )
    }

    override fun getUserPage(userId: String?): Observable<UserPage> {
        // userId is wrapped in UserPageRequest as given, even when it is null.
        return create(UserPageRequest(userId), api(UserApi::class.java)::userPage)
    }
}
