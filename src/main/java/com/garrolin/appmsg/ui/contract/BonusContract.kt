/*
 * Drives a lucky-bag screen. Each model call is keyed by bag id and covers the detail, rank, chat,
 * posting a chat or claiming the bag. Their results go to the matching view callbacks, and
 * toastMsg carries text messages.
 */
package com.garrolin.appmsg.ui.contract

import com.kuaishou.akdanmaku.data.DanmakuItemData
import com.garrolin.appmsg.server.entity.BagDetail
import com.garrolin.appmsg.server.entity.BonusUser
import com.garrolin.appmsg.server.entity.ClickResult
import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.entity.home.MessageBody
import com.garrolin.libservice.server.impl.bean.ListResult
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable

interface BonusContract {
    interface IView : IBaseView {
        fun onBagDetail(detail: BagDetail?)
        fun onRankList(list: ArrayList<BonusUser>?)
        /**
         * Chat arrives from the model as MessageBody but reaches the view as DanmakuItemData, so it is
         * converted in between.
         */
        fun onChatList(list: ArrayList<DanmakuItemData>?)
        fun onClickResult(result: ClickResult?)
        fun toastMsg(msg: String?)
    }

    interface IModel : IBaseModel {
        fun bagDetail(bagId: String?): Observable<BagDetail>?

        fun getRank(bagId: String?): Observable<ListResult<BonusUser>>?

        fun addChat(bagId: String?, content: String?): Observable<NullResult>?

        fun getChat(bagId: String?): Observable<ListResult<MessageBody>>?

        fun clickBag(bagId: String?): Observable<ClickResult>?
    }
}
