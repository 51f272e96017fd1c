/*
 * Contract for the paged tag list. The model loads page page of size tags, and the view receives
 * them or the error.
 */
package com.garrolin.apphome.ui.contract

import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.entity.read.TagItem
import com.garrolin.libservice.server.impl.bean.ListResult
import io.reactivex.rxjava3.core.Observable

interface TagContract {
    interface IModel : IBaseModel {
        fun getTags(page: Int, size: Int): Observable<ListResult<TagItem>>?
    }

    interface IView : IBaseView {
        /**
         * The page number comes back with the tags, so the view can tell a first load (replace)
         * from a later one (append).
         */
        fun onTags(tags: ArrayList<TagItem>?, page: Int)
        fun onTagsError(error: Throwable?)
    }
}
