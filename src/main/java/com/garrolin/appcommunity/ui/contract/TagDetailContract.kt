/*
 * Declares the model and view for a tag's details. IModel fetches a TagDetail and follows a tag,
 * both as nullable Observables. IView receives the detail, an error, or follow and remove
 * outcomes.
 */
package com.garrolin.appcommunity.ui.contract

import com.garrolin.appcommunity.server.entity.TagDetail
import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable

interface TagDetailContract {

    interface IModel : IBaseModel {
        fun getTagDetail(tag: String?): Observable<TagDetail>?
        fun follow(tag: String?): Observable<NullResult>?
    }
    interface IView : IBaseView {
        fun onTagResult(detail: TagDetail?)
        /**
         * These error callbacks take no arguments, so no cause reaches the view through them.
         */
        fun onError()
        fun onFollowSucc()
        fun onFollowError()
        fun onRemoveSucc()
        fun onRemoveError()

        fun showMessage(message: String?)
    }
}
