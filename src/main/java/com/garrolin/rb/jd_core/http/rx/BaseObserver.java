/*
 * An RxJava Observer base that keeps the BaseView given at construction; each of its four
 * callbacks has an empty body, so an instance on its own drops items, errors and completion.
 */
package com.garrolin.rb.jd_core.http.rx;

import com.garrolin.rb.jd_core.iview.BaseView;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class BaseObserver<T> implements Observer<T> {

    /**
     * 全局的View对象
     */
    private final BaseView baseView;

    public BaseObserver(BaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public void onSubscribe(@NonNull Disposable disposable) {

    }

    @Override
    public void onNext(@NonNull T entity) {
    }

    @Override
    public void onError(@NonNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
