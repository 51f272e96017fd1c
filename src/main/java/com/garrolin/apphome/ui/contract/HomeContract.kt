/*
 * Pairs a model with a view for the home screen. The model exposes one nullable Observable per
 * home request, such as the popup ad, notice bags, update check, login activity and global
 * settings. The view gets the decoded payloads through matching callbacks. None of these return
 * types carries the ServerResult envelope, so a caller handles a payload directly, and a null
 * return as well as a failed stream.
 */
package com.garrolin.apphome.ui.contract

import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.entity.LoginActive
import com.garrolin.libservice.server.entity.common.GlobalResult
import com.garrolin.libservice.server.entity.common.PopAd
import com.garrolin.libservice.server.entity.common.UpdateInfo
import com.garrolin.libservice.server.entity.common.ValueParams
import com.garrolin.libservice.server.entity.common.result.PopAdResult
import com.garrolin.libservice.server.entity.common.result.UpdateResult
import com.garrolin.libservice.server.entity.read.BiliLink
import com.garrolin.libservice.server.entity.read.result.BiliResult
import com.garrolin.libservice.server.entity.user.result.ThirdResult
import com.garrolin.libservice.server.entity.wife.FloatingBag
import com.garrolin.libservice.server.impl.bean.ListResult
import io.reactivex.rxjava3.core.Observable

interface HomeContract {

    /**
     * Every getter returns a nullable stream, so a caller must check for null before subscribing.
     */
    interface IModel : IBaseModel {

        fun getPop(): Observable<PopAdResult>?

        fun getNoticeBag(): Observable<ListResult<FloatingBag>>?

        fun getUpdate(): Observable<UpdateResult>?

        fun loginActive(): Observable<LoginActive>?

        fun getGlobal(): Observable<GlobalResult>?

        fun paramPay(): Observable<ValueParams>?

        fun biliLink(): Observable<BiliResult>?

        fun getThirdInfo(): Observable<ThirdResult>?
    }

    interface IView : IBaseView {

        fun onPopup(ad: PopAd?)

        fun onBags(bags: ArrayList<FloatingBag>?)

        fun onUpdate(info: UpdateInfo?)

        /**
         * Takes no Throwable, so the view learns only that the update check failed, not why.
         */
        fun updateError()

        fun onLoginActive(active: LoginActive?)

        /**
         * Carries no data; it only tells the view to show that element.
         */
        fun showWife()

        fun onBiliSucc(bili: BiliLink?)
    }
}
