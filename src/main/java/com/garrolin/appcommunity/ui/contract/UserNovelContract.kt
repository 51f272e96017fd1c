/*
 * Declares the model and view for an author's works. IModel loads NovelFrame items by author_id, a
 * nullable String, with no page argument. IView gets the list or the Throwable.
 */
package com.garrolin.appcommunity.ui.contract

import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.entity.read.NovelFrame
import com.garrolin.libservice.server.impl.bean.ListResult
import io.reactivex.rxjava3.core.Observable
import java.util.ArrayList

interface UserNovelContract {

    interface IModel : IBaseModel {
        fun getAuthorWorks(author_id: String?): Observable<ListResult<NovelFrame>>?
    }

    interface IView : IBaseView {
        fun onNovelSucc(data: ArrayList<NovelFrame>?)
        fun onNovelFailed(e: Throwable?)
    }
}
