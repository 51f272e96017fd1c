/*
 * Defines the model and view for the list of followed circles, where each row can be followed or
 * unfollowed from the list.
 */
package com.garrolin.appcommunity.ui.contract

import com.garrolin.appcommunity.server.entity.TagCircle
import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult

import io.reactivex.rxjava3.core.Observable

interface CircleFollowContract {

    interface IModel : IBaseModel {
        fun getFollows(page: Int, pageSize: Int): Observable<ListResult<TagCircle>>?
        fun follow(id: String?, isFollow: Boolean): Observable<NullResult>?
    }

    interface IView : IBaseView {
        fun showMessage(message: String?)
        fun onError(e: Throwable?)
        fun onResult(list: ArrayList<TagCircle>?)
        /**
         * onFollowSucc returns the row position, the new follow state and a count, so the view can
         * update that row without reloading the list.
         */
        fun onFollowSucc(position: Int, isFollow: Boolean, count: Int)
    }
}
