/*
 * Declares a fan ranking screen: IModel fetches a paged NovelFansResult and a RankMineResult
 * selected by an integer type, both as nullable Observables. IView receives the ranked UserFans
 * list, an error, or onRankMine, which passes a separate integer rank beside the RankMine entry.
 */
package com.garrolin.appread.ui.contract

import com.garrolin.appread.server.entity.RankMine
import com.garrolin.appread.server.entity.result.NovelFansResult
import com.garrolin.appread.server.entity.result.RankMineResult
import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.entity.community.UserFans

import io.reactivex.rxjava3.core.Observable

interface NovelFansContract {

    interface IView : IBaseView {

        fun onRank(books: ArrayList<UserFans>?)
        fun onRankError(error: Throwable?)

        fun onRankMine(rank: Int, rankMine: RankMine?)
    }

    interface IModel : IBaseModel {

        fun getRank(novelId: String?, page: Int, size: Int): Observable<NovelFansResult>?

        fun getRankMine(novelId: String?, type: Int): Observable<RankMineResult>?
    }
}
