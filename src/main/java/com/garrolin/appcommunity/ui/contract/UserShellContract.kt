/*
 * Declares the model and view for getUserShell. IModel fetches a page of NovelFrame items for a
 * user_id as a nullable Observable. IView receives the list, which may be null, a Throwable on
 * error, or a message.
 */
package com.garrolin.appcommunity.ui.contract

import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.entity.read.NovelFrame
import com.garrolin.libservice.server.impl.bean.ListResult
import io.reactivex.rxjava3.core.Observable
import java.util.ArrayList

interface UserShellContract {

    interface IModel : IBaseModel {
        fun getUserShell(user_id: Int, page: Int): Observable<ListResult<NovelFrame>>?
    }

    interface IView : IBaseView {
        fun onNovelResult(data: ArrayList<NovelFrame>?)
        fun onError(e: Throwable?)
        fun showMessage(message: String?)
    }
}
