/*
 * Declares the model and view for a user's follow list. IModel fetches UserPage pages by userId
 * and follows or removes a follow by id, each as a nullable RxJava Observable. IView reports the
 * result of each action.
 */
package com.garrolin.appcommunity.ui.contract

import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.entity.user.UserPage
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable
import java.util.ArrayList

interface UserFollowContract {

    interface IModel : IBaseModel {
        fun getFollows(userId: Int, page: Int): Observable<ListResult<UserPage>>?

        fun follow(followId: Int): Observable<NullResult>?

        fun removeFollow(followId: Int): Observable<NullResult>?
    }

    interface IView : IBaseView {
        fun onResult(data: ArrayList<UserPage>?)

        fun onError(e: Throwable?)

        fun onFollowSucc(user_id: Int, message: String?)

        /**
         * Follow and remove errors carry a message and an error code as strings rather than a
         * Throwable, unlike onError for the list load.
         */
        fun onFollowError(errorMessage: String?, errorCode: String?)

        fun onRemoveFollow(user_id: Int, message: String?)

        fun onRemoveFollowError(errorMessage: String?, errorCode: String?)

        fun showMessage(message: String?)
    }
}
