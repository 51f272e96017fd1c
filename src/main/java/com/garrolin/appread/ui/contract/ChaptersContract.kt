/*
 * Pairs a model that loads a book's chapter list page by page and starts a download for a book and
 * chapter id with a view that is told of the list, an empty result, a load error or a finished
 * download.
 */
package com.garrolin.appread.ui.contract

import com.garrolin.libbase.base.interfaces.IBaseModel
import com.garrolin.libbase.base.interfaces.IBaseView
import com.garrolin.libservice.server.entity.read.Chapter
import com.garrolin.libservice.server.entity.read.result.ChapterResult
import com.garrolin.libservice.server.entity.read.result.DownloadResult

import io.reactivex.rxjava3.core.Observable

interface ChaptersContract {
    /**
     * Both methods return nullable Observables, so the caller must check for null before
     * subscribing; sort and page are passed as strings.
     */
    interface IModel: IBaseModel{
        /**
         * 获取目录
         */
        fun getChapters(bookId: String?, volumeId: String?, sort: String?, page: String?): Observable<ChapterResult>?

        /**
         * 下载小说
         */
        fun download(bookId: String?, chapterId: String?): Observable<DownloadResult>?
    }

    interface IView: IBaseView {
        /**
         * 获取目录成功
         */
        fun onChapters(chapters: ArrayList<Chapter>?)

        /**
         * 章节为空
         */
        fun onChaptersEmpty()

        /**
         * 获取目录失败
         */
        fun onChaptersError(throwable: Throwable?)

        /**
         * 下载结果
         */
        fun onDownload()

        /**
         * 错误信息
         */
        fun showMessage(msg: String?)
    }
}
