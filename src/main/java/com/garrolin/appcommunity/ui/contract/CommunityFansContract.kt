/*
 * Pages through fans and lets each user be followed or unfollowed. IModel returns nullable RxJava
 * 3 Observables, and IView receives the list and per-user results.
 */
package com.garrolin.appcommunity.ui.contract

import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.entity.user.UserPage
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult

import io.reactivex.rxjava3.core.Observable

interface CommunityFansContract {
    interface IModel : IBaseModel {
        /**
         * Pages by the id of the last fan already held, together with a size, not by a page
         * number.
         */
        fun getFans(lastFansId: Int, size: Int): Observable<ListResult<UserPage>>?
        fun follow(userId: Int): Observable<NullResult>?
        fun removeFollow(userId: Int): Observable<NullResult>?
    }

    interface IView : IBaseView {
        fun onResult(users: ArrayList<UserPage>?)
        fun onError(th: Throwable?)
        fun onFollowSucc(userId: Int)
        /**
         * Follow errors pass only a message string, unlike onError, which takes a Throwable.
         */
        fun onFollowError(message: String?)
        fun onRemoveFollow(userId: Int)
        fun onRemoveFollowError(message: String?)
    }
}
