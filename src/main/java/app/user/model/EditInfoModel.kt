/*
 * Sends a profile update through UserApi.updateUser by turning the caller's fields into an
 * UpdateUserRequest.
 */
package app.user.model

import com.garrolin.appuser.server.api.UserApi
import com.garrolin.appuser.server.request.UpdateUserRequest
import com.garrolin.appuser.ui.contract.EditInfoContract
import com.garrolin.libservice.server.impl.bean.NullResult

import io.reactivex.rxjava3.core.Observable

class EditInfoModel : EditInfoContract.IModel {
    override fun updateUser(
        userName: String?,
        sex: Int,
        userDesc: String?,
        avatar: String?,
        birthDay: String?,
        age: Int
    ): Observable<NullResult> {
        // An age or sex of -1 becomes null and any other value becomes its decimal string, so sex
        // 1 is sent as "1". The request takes age before sex, which is the reverse of the method's
        // parameter order.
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
}
