/*
 * Handles reading and writing preferences. The model fetches sort parameters and the stored
 * preferences, and it writes sex, id-list and per-novel preferences. Every model call returns a
 * nullable Observable. The view receives parameter lists, two preference lists and text messages,
 * and has an error callback only for the parameter fetch.
 */
package com.garrolin.libservice.ui.contract

import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.entity.home.PreferResult
import com.garrolin.libservice.server.entity.home.SortParamResult
import com.garrolin.libservice.server.entity.home.SortParams
import com.garrolin.libservice.server.impl.bean.NullResult
import io.reactivex.rxjava3.core.Observable

interface PreferContract {

    interface IModel: IBaseModel {

        fun getSortParam(type: String?): Observable<SortParamResult>?

        fun setPrefer(sex: String?, ids: String?): Observable<NullResult>?

        fun getPrefer(): Observable<PreferResult>?

        fun setNovelPrefer(novelId: String?, flag: Boolean): Observable<NullResult>?

        fun setSexPrefer(sex: String?): Observable<NullResult>?

    }

    interface IView: IBaseView {

        /**
         * Takes a type string, like the one getSortParam accepts, together with the returned list.
         */
        fun onParams(params: ArrayList<SortParams>?, type: String?)

        fun onParamError(e: Throwable?)

        fun onPrefers(list: ArrayList<String>?, excludes: ArrayList<String>?)

        fun onPrefer()

        fun showMessage(message: String?)

    }
}
