/*
 * Contract for storing a request's Disposable under a tag and cancelling it by that tag.
 */
package com.garrolin.rb.jd_core.http.rx;

import io.reactivex.disposables.Disposable;

public interface RxDisposeRequest {

    //添加任务至管理队列
    void setRequestTag(String tag, Disposable mRxHttp);

    //取消指定标签的任务
    boolean cancelRequest(String string);
}
