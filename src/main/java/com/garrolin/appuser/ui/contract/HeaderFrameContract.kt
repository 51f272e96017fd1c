/*
 * Repeats EditContract's model and view signatures and adds a frame list: getFrames emits a
 * ListResult of UserFrame, and the view gains onListResult and onListError next to the edit and
 * user-page callbacks.
 */
package com.garrolin.appuser.ui.contract

import com.garrolin.appuser.server.entity.UserFrame
import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.entity.user.UserPage
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable
import java.util.ArrayList

/**
 * className: HeaderFrameContract
 * packageName: com.garrolin.appuser.ui.contract
 */
interface HeaderFrameContract {
    interface IModel : IBaseModel {
        /**
         * Like every call here, this returns a nullable Observable.
         */
        fun getFrames(): Observable<ListResult<UserFrame>>?

        fun updateUser(
            nickname: String?,
            sex: Int,
            birthday: String?,
            signature: String?,
            avatar: String?,
            loading: Int
        ): Observable<NullResult>?

        fun getUserPage(userId: String?): Observable<UserPage>?
    }

    interface IView : IBaseView {
        fun onListResult(frames: ArrayList<UserFrame>?)

        fun onEditSucc()

        fun onEditFailed(message: String?)

        fun onUserPage(userPage: UserPage?)

        /**
         * onListError and onUserError take no argument, so the view learns only that the call
         * failed, not why.
         */
        fun onListError()

        fun onUserError()
    }
}
