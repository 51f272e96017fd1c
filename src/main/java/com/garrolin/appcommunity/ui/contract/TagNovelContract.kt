/*
 * Declares the model and view for novels under a tag. IModel fetches a page of NovelFrame items by
 * tag, page and an order string as a nullable Observable. IView receives the list, the error or a
 * message.
 */
package com.garrolin.appcommunity.ui.contract

import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.entity.read.NovelFrame
import com.garrolin.libservice.server.impl.bean.ListResult
import io.reactivex.rxjava3.core.Observable
import java.util.ArrayList

interface TagNovelContract {

    interface IModel : IBaseModel {
        fun getTagNovel(tag: String?, page : Int, order: String?): Observable<ListResult<NovelFrame>>?
    }
    interface IView : IBaseView {
        fun onNovelResult(data: ArrayList<NovelFrame>?)
        fun onError(e : Throwable?)
        fun showMessage(message : String?)
    }
}
