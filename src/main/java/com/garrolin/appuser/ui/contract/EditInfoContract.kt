/*
 * Declares the update-only part of EditContract, with the same updateUser signature on the model
 * and the same success and failure callbacks on the view, but no UserPage lookup.
 */
package com.garrolin.appuser.ui.contract

import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable

/**
 * className: EditInfoContract
 * packageName: com.garrolin.appuser.ui.contract
 */
interface EditInfoContract {
    interface IModel : IBaseModel {
        fun updateUser(
            nickname: String?,
            sex: Int,
            birthday: String?,
            signature: String?,
            avatar: String?,
            loading: Int
        ): Observable<NullResult>?
    }

    interface IView : IBaseView {
        fun onEditSucc()

        /**
         * The failure text may be null.
         */
        fun onEditFailed(message: String?)
    }
}
