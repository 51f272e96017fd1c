/*
 * Declares a model whose two calls return RxJava Observables, one for a user update and one for a
 * UserPage, and a view with callbacks for edit and page outcomes; nothing here ties a model call
 * to a view callback.
 */
package com.garrolin.appuser.ui.contract

import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.entity.user.UserPage
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable

/**
 * className: EditContract
 * packageName: com.garrolin.appuser.ui.contract
 * description: 编辑个人信息接口
 */
interface EditContract {
    /**
     * Both calls return a nullable Observable, so callers must null-check it before subscribing.
     */
    interface IModel : IBaseModel {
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
        fun onEditSucc()

        fun onEditFailed(message: String?)

        fun onUserPage(userPage: UserPage?)

        fun onUserError()
    }
}
