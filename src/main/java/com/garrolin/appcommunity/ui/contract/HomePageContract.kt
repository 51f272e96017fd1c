/*
 * Loads a user's page and lets the viewer follow, unfollow or report that user. IModel returns
 * nullable RxJava 3 Observables, and IView receives each outcome.
 */
package com.garrolin.appcommunity.ui.contract

import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.entity.user.UserPage
import com.garrolin.libservice.server.impl.bean.NullResult

import io.reactivex.rxjava3.core.Observable

interface HomePageContract {
    interface IModel : IBaseModel {
        /**
         * User ids are nullable Strings in this contract, while CommunityFansContract uses Int
         * ids.
         */
        fun getUserPage(userId: String?): Observable<UserPage>?
        fun getAuthorPage(userId: String?): Observable<UserPage>?
        fun follow(userId: String?): Observable<NullResult>?
        fun removeFollow(userId: String?): Observable<NullResult>?
        fun report(id: String?, type: Int, reason: Int, extra: Int): Observable<NullResult>?
    }

    interface IView : IBaseView {
        fun onUserPage(userPage: UserPage?)
        fun onUserError(th: Throwable?)
        fun onFollowSucc()
        fun onFollowError(msg: String?)
        fun onRemoveFollow()
        fun onRemoveFollowError(msg: String?)
        fun onReportSucc()
        fun onReportError(th: Throwable?)
    }
}
