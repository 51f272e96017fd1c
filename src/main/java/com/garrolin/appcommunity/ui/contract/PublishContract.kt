/*
 * Pairs a model whose publish takes a nullable PublishBuilder with view callbacks that report
 * success with a Boolean flag, failure, or a message.
 */
package com.garrolin.appcommunity.ui.contract

import com.garrolin.appcommunity.server.entity.PublishBuilder
import com.garrolin.appcommunity.server.result.PostResult
import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import io.reactivex.rxjava3.core.Observable

interface PublishContract {

    interface IModel : IBaseModel {
        /**
         * Both the argument and the returned Observable may be null, so a caller checks the result
         * before subscribing.
         */
        fun publish(publishBuilder: PublishBuilder?): Observable<PostResult>?
    }

    interface IView : IBaseView {
        fun onPublishSucc(isSuccess: Boolean)
        fun onPublishFailed()
        fun showMessage(message: String?)
    }
}
