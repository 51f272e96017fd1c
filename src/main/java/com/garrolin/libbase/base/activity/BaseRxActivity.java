/*
 * Adds a custom-event lifecycle subject and named shortcuts for ending Rx streams at a given
 * activity event. The subject is created in initInjection, so bindUntilCustom and publishEvent
 * work only from onCreate on.
 */
package com.garrolin.libbase.base.activity;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.trello.rxlifecycle4.LifecycleTransformer;
import com.trello.rxlifecycle4.RxLifecycle;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * rxLifecycle绑定activity生命周期
 */
public abstract class BaseRxActivity extends BaseActivity {
    private PublishSubject<Object> lifecycleSubject;

    @Override
    protected void initInjection() {
        super.initInjection();
        // Created after super.initInjection and before BasePresenterActivity makes its presenter.
        lifecycleSubject = PublishSubject.create();
    }

    @CheckResult
    protected final <T> LifecycleTransformer<T> bindUntilCustom(@NonNull Object customEvent) {
        // The stream ends when publishEvent emits an event equal to customEvent; other events pass
        // without effect.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, customEvent);
    }

    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilCreate() {
        // Each shortcut delegates to the inherited bindUntilEvent, which ends the stream when the
        // activity reaches that event.
        return bindUntilEvent(ActivityEvent.CREATE);
    }

    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilStart() {
        return bindUntilEvent(ActivityEvent.START);
    }

    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilResume() {
        return bindUntilEvent(ActivityEvent.RESUME);
    }

    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilPause() {
        return bindUntilEvent(ActivityEvent.PAUSE);
    }

    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilStop() {
        return bindUntilEvent(ActivityEvent.STOP);
    }

    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilDestroy() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    protected final void publishEvent(@NonNull Object event) {
        // Emits to every stream bound through bindUntilCustom, and those waiting for this event
        // complete.
        lifecycleSubject.onNext(event);
    }
}
