/*
 * Applied with compose, it runs the upstream request on the io scheduler, unwraps each Response
 * through BaseResponseFunc, and delivers the body or the error on the Android main thread.
 */
package com.garrolin.rb.jd_core.http.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class BaseResponseTransformer<V> implements ObservableTransformer<Response<V>, V> {

    @Override
    public ObservableSource<V> apply(Observable<Response<V>> upstream) {
        return upstream.subscribeOn(Schedulers.io())
                .flatMap(new BaseResponseFunc())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
