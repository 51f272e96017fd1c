/*
 * Connects a model that lists cards and selects one by Int id to a view with separate success and
 * failure callbacks for listing and for updating. UserApi.setCard takes a String map, so the Int
 * id has to be converted upstream.
 */
package com.garrolin.appuser.ui.contract

import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.entity.user.UserCard
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable
import java.util.ArrayList

interface CardContract {

    interface IModel : IBaseModel {

        fun getCards(): Observable<ListResult<UserCard>>?

        fun setCard(id: Int): Observable<NullResult>?
    }

    interface IView : IBaseView {

        fun onListResult(list: ArrayList<UserCard>?)

        fun onListError(throwable: Throwable?)

        /**
         * This callback has no argument because setCard yields NullResult, which carries nothing
         * for the view to show.
         */
        fun onUpdateSucc()

        fun onUpdateFailed(throwable: Throwable?)

    }
}
